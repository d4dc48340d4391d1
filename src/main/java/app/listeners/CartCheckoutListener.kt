/*
 * Starts checkout from the cart screen. If the current cart has items, it shows the presenter's
 * dialog and requests combo details for the first item's deal, using the user's session id.
 */
package app.listeners

import android.view.View
import app.api.callback.ApiRequestSender
import app.api.deal.DealRequest
import app.api.cart.CartHolder
import app.state.User
import com.renrenex.inorbit.activity.CartActivity

class CartCheckoutListener(private val activity: CartActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When the cart is empty the click does nothing: no dialog and no request.
        if (CartHolder.getCurrent().cartList.size != 0) {
            activity.presenter?.showDialog()
            val requestSender = ApiRequestSender()
            // Only the first cart entry's dealId is sent, converted to a string.
            requestSender.fetchComboDetail(activity, DealRequest(User.getInstance().sessionId, CartHolder.getCurrent().cartList[0].dealId.toString()))
        }
    }
}
