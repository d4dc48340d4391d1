/*
 * When a dialog button is pressed, this relaunches the launcher activity in a fresh task. It then
 * finishes the cart activity's whole affinity and kills the current process.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import com.renrenex.inorbit.activity.CartActivity

class CartRestartListener(private val activity: CartActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val mStartActivity = activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
        // Assigning the flags overwrites any flags on the launch intent. The two addFlags calls
        // then add CLEAR_TASK and CLEAR_TOP on top of NEW_TASK.
        mStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(mStartActivity)
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
        // This runs after killProcess. The relaunch was already requested by startActivity above.
        System.exit(0)
    }
}
