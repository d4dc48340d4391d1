/*
 * Click handler for one address row: it logs the row's index and passes it to the adapter's
 * addressListener.
 */
package app.adapter

import android.util.Log
import android.view.View

class AddressClickListener(val adapter: AddressAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        Log.i("Selected Position", position.toString())
        adapter.addressListener.onAddressSelected(position)

    }
}
