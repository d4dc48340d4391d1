/*
 * A tap shows the adapter's progress dialog, then requests the combo detail with the session and
 * the item id at this row, passing the adapter along.
 */
package app.adapter

import android.view.View
import app.api.callback.ApiRequestSender
import app.api.deal.DealRequest
import app.state.User

class ComboBuyNowClickListener(private val comboAdapter: ComboAdapter, private val position: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        comboAdapter.progressDialog?.showDialog()
        ApiRequestSender().fetchComboDetail(comboAdapter, DealRequest(User.instance.sessionId, comboAdapter.items[position].itemId))
    }

}
