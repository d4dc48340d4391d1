/*
 * Handles the Login button of the cart adapter's session-expired dialog by restarting the app
 * through the adapter's context, which must be an Activity.
 */
package app.adapter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Process

class SessionLoginClickListener(private val cartAdapter: CartAdapter) : DialogInterface.OnClickListener
{
    // Relaunches the app from its launch activity and ends the current process.
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        val mStartActivity = (cartAdapter.context!! as Activity).baseContext.packageManager.getLaunchIntentForPackage((cartAdapter.context!! as Activity).baseContext.packageName)
        // Assigning flags replaces any flags already on the launch intent. CLEAR_TASK only takes
        // effect together with NEW_TASK, so NEW_TASK is set first.
        mStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        (cartAdapter.context!! as Activity).startActivity(mStartActivity)
        (cartAdapter.context!! as Activity).finishAffinity()
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
