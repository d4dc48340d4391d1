/*
 * Handles Okay in the delete dialog by sending a delete request for one saved address, with the
 * adapter receiving the result.
 */
package app.adapter

import android.content.DialogInterface
import app.api.callback.ApiRequestSender
import app.model.address.DeleteAddressRequest
import app.state.User

class DeleteAddressConfirmClickListener(private val adapter: SavedAddressAdapter,
                            val position: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?,
                         which: Int) {
        adapter.progressDialog?.showDialog()
        // Set before the request is sent, since the adapter's onSuccess reads it to know which
        // entry to remove.
        adapter.selectedPosition = position
        ApiRequestSender().deleteAddress(
                adapter,
                DeleteAddressRequest(
                        User.instance.sessionId,
                        adapter.items[position].addressId.toInt()
                )
        )
    }
}
