/*
 * Restarts the app when a dialog button is pressed for an AddressFragment. The launch intent opens
 * a new task and clears any existing one. The fragment's activity and those below it with the same
 * affinity are finished before the process ends. Each `activity!!` access throws if the fragment
 * is detached.
 */
package app.ui.assistance

import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import com.renrenex.inorbit.fragment.assistance.AddressFragment

class AddressRestartListener(private val fragment: AddressFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Relaunch the app from its launch intent, then end this process
        val mStartActivity = fragment.activity!!.baseContext.packageManager.getLaunchIntentForPackage(fragment.activity!!.baseContext.packageName)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        fragment.startActivity(mStartActivity)
        fragment.activity!!.finishAffinity()
        Process.killProcess(Process.myPid())
        System.exit(0)
    }

}
