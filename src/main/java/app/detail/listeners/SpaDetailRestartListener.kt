/*
 * A dialog listener that restarts the app from scratch. It builds the package's launch intent,
 * starts it in a cleared new task, finishes the current task's activities and then ends the
 * process.
 */
package app.detail.listeners

import android.content.DialogInterface
import android.content.Intent
import com.renrenex.inorbit.activity.directorydetail.SpaDetailActivity

class SpaDetailRestartListener(private val activity: SpaDetailActivity) : DialogInterface.OnClickListener {

    // Relaunches the app's launch activity and kills the current process.
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // getLaunchIntentForPackage returns null when the package has no launcher entry, so !!
        // throws in that case.
        val mStartActivity = activity.baseContext.packageManager
                .getLaunchIntentForPackage(activity.baseContext.packageName)!!
        // Assigning flags replaces any existing flags. CLEAR_TASK takes effect only together with
        // NEW_TASK.
        mStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(mStartActivity)
        activity.finishAffinity()

        // The activity is started before the process is killed, so the launch request has already
        // been handed to the system.
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
    }
}
