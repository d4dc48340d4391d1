/*
 * When a dialog button is pressed, this relaunches the app's launcher activity in a new task. It
 * then ends every activity that shares the edit-address activity's affinity and terminates the
 * current process.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import com.renrenex.inorbit.activity.EditAddressActivity

// Restart the entire application process
class AddressRestartListener(private val activity: EditAddressActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val mStartActivity = activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
        // Assigning the flags replaces any flags the launch intent had. CLEAR_TASK and CLEAR_TOP
        // are then added on top of NEW_TASK, so the existing task stack is cleared.
        mStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(mStartActivity)
        activity.finishAffinity()
        // Killing the process drops all of its in-memory state. The launch already requested is
        // what brings the app back.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
