package app.adapter

import android.view.View

class DeleteAddressClickListener(
        private val adapter: AddressAdapter2,
        val position: Int
) : View.OnClickListener {
    /**
     * This only asks for confirmation. The request is sent by AddressDeleteListener when Okay is
     * chosen.
     */
    override fun onClick(p0: View?) {
        adapter.showDeleteDialog(position)
    }
}
