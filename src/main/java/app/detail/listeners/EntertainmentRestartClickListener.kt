/*
 * Backs a dialog button on the entertainment detail screen that performs a full app restart,
 * whichever button is clicked.
 */
package app.detail.listeners

import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import com.renrenex.inorbit.activity.directorydetail.EntertainmentDetailActivity

// Relaunches the app from its launch intent, then ends the current process.
class EntertainmentRestartClickListener(private val activity: EntertainmentDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val packageManager = activity.baseContext.packageManager
        // The !! throws NullPointerException if the package manager returns no launch intent for
        // this package.
        val intent = packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)!!
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // NEW_TASK together with CLEAR_TASK starts the launch activity in a fresh task, with the
        // task's earlier activities cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.finishAffinity()
        // Killing the process drops all in-memory state, singletons included, so the relaunched
        // app starts from scratch.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
