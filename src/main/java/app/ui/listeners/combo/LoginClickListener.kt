/*
 * Restarts the app from a dialog on AddAddressActivity. It launches the package's own launch
 * intent in a new, cleared task, finishes every activity sharing this task's affinity, and then
 * kills the current process.
 */
package app.ui.listeners.combo

import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import com.renrenex.inorbit.activity.combo.AddAddressActivity

class LoginClickListener(val activity: AddAddressActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val mStartActivity = activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
        mStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(mStartActivity)
        activity.finishAffinity()
        // Killing the process drops all in-memory state, such as the User and DealDetails
        // singletons, so the relaunched app starts without it.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
