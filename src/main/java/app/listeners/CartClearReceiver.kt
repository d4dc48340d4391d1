/*
 * On its broadcast, this empties the shared cart, sets the user's total count to zero, announces
 * the change locally and closes the cart screen.
 */
package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import app.config.AppConstants
import app.api.cart.CartHolder
import app.state.User
import com.renrenex.inorbit.activity.CartActivity

    // Clear the cart if the broadcast signal is received
    class CartClearReceiver(private val activity: CartActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            CartHolder.getCurrent().cartList.clear()
            User.setTotalCount(0)
            // The cartChangedAction broadcast goes out through LocalBroadcastManager, so only
            // receivers inside the app see it. It is sent after the cart and count are already
            // reset.
            val broadcastIntent = Intent(AppConstants.cartChangedAction)
            LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent)
            // The cart screen finishes last, after the shared state is reset and the broadcast is
            // sent.
            activity.finish()
        }
    }
