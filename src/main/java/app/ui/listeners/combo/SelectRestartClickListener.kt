/*
 * Restarts the app from a dialog on SelectAddressActivity. It starts the package's launch intent
 * in a new task that clears any existing one, finishes every activity sharing this task's
 * affinity, and then kills the current process.
 */
package app.ui.listeners.combo

import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import com.renrenex.inorbit.activity.combo.SelectAddressActivity

class SelectRestartClickListener(val activity: SelectAddressActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val mStartActivity = activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
        mStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(mStartActivity)
        activity.finishAffinity()
        // Killing the process discards all in-memory state, such as the session and address
        // singletons, so the relaunched app starts without them.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
