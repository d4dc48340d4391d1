/*
 * A tap shows the adapter's progress dialog, then sends an add-to-cart request with the session,
 * the mall's location id and the item id at this row, passing the adapter along.
 */
package app.adapter

import android.view.View
import app.api.callback.ApiRequestSender
import app.api.cart.CartAddRequest
import app.state.User
import com.renrenex.inorbit.model.location.LocationModel

class ComboAddToCartClickListener(private val comboAdapter: ComboAdapter, private val position: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        comboAdapter.progressDialog?.showDialog()
        ApiRequestSender().addToCart(comboAdapter, CartAddRequest(User.instance.sessionId, LocationModel.instance.locationId.toString(), comboAdapter.items[position].itemId.toLong()))
    }

}
