/*
 * Used as the Login button of the session-expired dialog shown by SavedAddressAdapter.
 */
package app.adapter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Process

/** Relaunches the app from its launch intent and kills the current process*/
class RestartAppListener(private val adapter: SavedAddressAdapter) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val packageManager = (adapter.context!! as Activity).baseContext.packageManager
        val intent = packageManager.getLaunchIntentForPackage(
                (adapter.context!! as Activity).baseContext.packageName)
        // Assigning flags replaces any already on the launch intent; with CLEAR_TASK the new task
        // starts empty, so the launch activity is its only activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        (adapter.context!! as Activity).startActivity(intent)

        (adapter.context!! as Activity).finishAffinity()
        // Ends this process so the relaunched app starts in a new one; System.exit follows as a
        // second way to stop it.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
