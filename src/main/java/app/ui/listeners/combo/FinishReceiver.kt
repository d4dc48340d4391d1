/*
 * Broadcast receiver that finishes its SelectAddressActivity on every intent delivered to it,
 * regardless of the intent's action or extras.
 */
package app.ui.listeners.combo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renrenex.inorbit.activity.combo.SelectAddressActivity

class FinishReceiver(val activity: SelectAddressActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.finish()
    }
}
