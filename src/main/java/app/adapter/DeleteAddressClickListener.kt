package app.adapter

import android.view.View

class DeleteAddressClickListener(
        private val adapter: SavedAddressAdapter,
        val position: Int
) : View.OnClickListener {
    /**
     * This only asks for confirmation. The request is sent by DeleteAddressConfirmClickListener
     * when Okay is chosen.
     */
    override fun onClick(p0: View?) {
        adapter.showDeleteDialog(position)
    }
}
