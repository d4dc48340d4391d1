/*
 * Dialog button handler on the product list screen that restarts the app from its launcher entry.
 */
package app.shop.listeners

import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import com.renrenex.inorbit.activity.onlineshopping.ProductListActivity

// Relaunches the app through its launcher intent, then ends the current process.
class ProductListRestartListener(private val activity: ProductListActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent: Intent = activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
        // NEW_TASK plus CLEAR_TASK makes the launcher activity the only activity left in a fresh
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        // finishAffinity closes this task's activities, and then the process is killed and
        // System.exit is called.
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
