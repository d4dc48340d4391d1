/*
 * Restarts the app from a dialog button. It builds the launch intent for its own package, starts
 * it in a new, cleared task, finishes every activity in the affinity, and then stops the process.
 */
package app.combo.ui

import android.content.DialogInterface
import android.content.Intent
import com.renrenex.inorbit.fragment.offers.ComboFragment

class RestartAppClickListener(private val fragment: ComboFragment) : DialogInterface.OnClickListener {
  /**
   * The fragment must still be attached and the package must have a launch intent; otherwise a
   * null reaches a !! and throws.
   */
  override fun onClick(dialog: DialogInterface, which: Int) {
    // Relaunch the app's launcher activity, then end the current process
    val mStartActivity = fragment.activity!!
        .baseContext.packageManager.getLaunchIntentForPackage(fragment.activity!!
        .baseContext.packageName)!!
    // The flags are set before startActivity, so the relaunch opens a new task with the old back
    // stack cleared.
    mStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    fragment.startActivity(mStartActivity)
    fragment.activity!!.finishAffinity()
    android.os.Process.killProcess(android.os.Process.myPid())
    System.exit(0)
  }
}
