package app.userdetail.listener

import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import android.support.v4.content.LocalBroadcastManager
import app.config.AppConstants
import com.renrenex.inorbit.activity.userdetail.EditProfileActivity

/**
 * Handles the sign-out confirmation: it delivers the sign-out action to this app's receivers at
 * once, starts the launcher activity again, then ends this process.
 */
class EditProfileLogoutListener(private val activity : EditProfileActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent(AppConstants.signOutSelectedAction))
        val packageManager = activity.baseContext.packageManager
        val newIntent = packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The relaunch is requested before the process is killed, so the system already holds the
        // start request when this process goes away.
        activity.startActivity(newIntent)
        activity.finish()
        // Nothing after these two calls runs, so any work on sign-out has to come before them.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
