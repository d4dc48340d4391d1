/*
 * Click handler removing a cart item: it stores the row position on the adapter, shows the
 * adapter's loader, and sends a delete request whose result goes to the adapter.
 */
package app.adapter

import android.view.View
import app.api.callback.ApiRequestSender
import app.api.cart.CartRemoveRequest
import app.state.User

class RemoveFromCartClickListener(val adapter:CartAdapter, val position:Int):View.OnClickListener{
    override fun onClick(v: View) {
        adapter.selectedPosition = position
        adapter.loader?.showDialog()
        ApiRequestSender().deleteFromCart(adapter, CartRemoveRequest(User.instance.sessionId, adapter.items[position].itemId))
    }

}
