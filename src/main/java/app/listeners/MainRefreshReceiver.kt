package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renrenex.inorbit.activity.MainActivity

/**
 * Refreshes the main activity's cart badge whenever its broadcast arrives; the intent's contents
 * are ignored.
 */
class MainRefreshReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.updateCartBadge()
    }
}
