/*
 * On a logout broadcast, this wipes both preference stores held by the main activity. It then
 * restarts the app from its launcher activity in a new task and kills the process.
 */
package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Process
import com.renrenex.inorbit.activity.MainActivity

class LogoutReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Clearing any existing shared preferences before logout
        val editor = activity.appPrefs!!.edit()
        editor.clear()
        // commit writes synchronously, so the cleared preferences reach storage before the process
        // is killed below.
        editor.commit()
        val userEditor = activity.mallPrefs!!.edit()
        userEditor.clear()
        userEditor.commit()

        // Performing complete application process restart on logout
        val mStartActivity = activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
        mStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(mStartActivity)
        // Unlike the restart dialog listeners, this finishes only this activity, not its whole
        // affinity.
        activity.finish()
        // Killing the process discards every in-memory session value; the launch requested above
        // starts the app again.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
