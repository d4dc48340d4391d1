/*
 * On any broadcast, reloads addresses for an AddressFragment. It empties the shared
 * Address.addresses store and shows the running shimmer placeholder in the fragment's root view.
 * It then sends an address-list request carrying the current user's session id.
 */
package app.ui.assistance

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import app.base.res.ViewIds
import app.api.callback.ApiRequestSender
import app.model.address.Address
import app.model.address.AddressListRequest
import app.state.User
import com.facebook.shimmer.ShimmerFrameLayout
import com.renrenex.inorbit.fragment.assistance.AddressFragment

class AddressReceiver(private val fragment: AddressFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        Address.addresses.clear()
        // `rootView!!` throws if the fragment's rootView is null when the broadcast arrives.
        fragment.rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).startShimmer()
        fragment.rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).visibility = View.VISIBLE
        val session = AddressListRequest(User.instance.sessionId)

        ApiRequestSender().fetchAddress(fragment, session)

    }

}
