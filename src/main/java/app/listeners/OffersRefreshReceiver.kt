/*
 * Refreshes the offers tab screen's cart badge each time its broadcast arrives; the intent is not
 * read.
 */
package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renrenex.inorbit.activity.OffersTabActivity

class OffersRefreshReceiver(private val activity: OffersTabActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.updateCartBadge()
    }
}
