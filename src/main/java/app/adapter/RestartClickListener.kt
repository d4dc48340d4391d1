/*
 * Restarts the app when a dialog button is pressed. It relaunches the package's launch activity in
 * a fresh task, finishes the current task's activities and ends the process.
 */
package app.adapter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Process

class RestartClickListener(private val comboAdapter: ComboAdapter): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The adapter's context must be an Activity, or this cast throws.
        val mgr = (comboAdapter.context!! as Activity).baseContext.packageManager
        val intent = mgr.getLaunchIntentForPackage(
            (comboAdapter.context!! as Activity).baseContext
                .packageName
        )
        // NEW_TASK together with CLEAR_TASK makes the launch activity the root of a new, empty
        // task.
        intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        (comboAdapter.context!! as Activity).startActivity(intent)
        (comboAdapter.context!! as Activity).finishAffinity()
        // Killing the process drops all in-memory state before the relaunched activity runs.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
