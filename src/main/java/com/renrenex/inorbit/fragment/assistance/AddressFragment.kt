/*
 * Shows the user's saved addresses in a single-column RecyclerView. The addresses come from the
 * shared Address list, and a fetch through ApiRequestSender is sent only when that list is empty.
 * The fragment is its own ApiListener for the fetch: onSuccess hides the shimmer and fills the
 * list or shows llNothing, onError2 shows a recolored Snackbar, and onSessionExpired opens a Login
 * dialog. A local broadcast receiver for AppConstants.addressEditedAction is registered in
 * onCreate and removed in onDestroy. Every callback dereferences rootView, so it must arrive after
 * onCreateView has run.
 */
package com.renrenex.inorbit.fragment.assistance

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.SavedAddressAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.model.address.Address
import app.model.address.AddressListRequest
import app.state.User
import app.ui.assistance.AddressReceiver
import app.ui.assistance.AddressRestartListener
import app.ui.assistance.AddressSpanSizeLookup
import com.renrenex.inorbit.R
import kotlinx.android.synthetic.main.fragment_address_list.view.*

class AddressFragment : Fragment(), ApiListener {
    // The server reported an expired session, so the user is asked to log in again instead of
    // seeing an error message.
    override fun onSessionExpired() {
        showSessionExpiredDialog()
    }

    override fun onError2(message: String) {
        showSnackbar(message)
    }

    // Runs after fetchAddress. It reads the shared Address list rather than a result
    // argument, so that list must already be filled when this fires. The shimmer is hidden either
    // way, and an empty list shows llNothing instead of an adapter.
    override fun onSuccess() {
        rootView!!.shimmer_view_container.stopShimmer()
        rootView!!.shimmer_view_container.visibility = View.GONE
        if (Address.getAddresses().isNotEmpty()) {
            val adapter = SavedAddressAdapter(Address.getAddresses())
            rootView!!.rvAddressList.adapter = adapter
        } else {
            rootView!!.llNothing.visibility = View.VISIBLE
        }
    }

    override fun onComplete() {
    }

    // Set only in onCreateView. Every other method here uses it with !!, so it must not be called
    // before the view is inflated.
    var rootView: View? = null
    var prefs: SharedPreferences? = null
    // Built with this fragment when the fragment is constructed. It only receives broadcasts
    // between onCreate and onDestroy, which is longer than the view exists.
    val addressReceiver: BroadcastReceiver = AddressReceiver(this)
    // The Snackbar is anchored on rvAddressList, and its colors are resolved through the activity,
    // so both the view and the attached activity are needed.
    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(rootView!!.rvAddressList,
                message, Snackbar.LENGTH_SHORT)
        val sbView = snackbar.view
        sbView!!.setBackgroundColor(ContextCompat.getColor(activity as Activity, R.color.sb_view))
        // Looks up the Snackbar's built-in message view by the support library's snackbar_text id
        // so that its text color can be changed.
        val textView = sbView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(activity as Activity, R.color.sb_title))
        snackbar.show()
    }

    companion object {
        fun newInstance(): AddressFragment {
            return AddressFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses activity!!, so the fragment must be attached by onCreate. The same receiver
        // instance is removed in onDestroy.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(addressReceiver, IntentFilter(AppConstants.addressEditedAction))

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Opens the private preferences file named by AppConstants.currentMallKey.
        prefs = activity!!.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE)
        rootView = inflater.inflate(R.layout.fragment_address_list, container, false)
        // llNothing starts hidden. Only onSuccess, on an empty result, makes it visible.
        rootView!!.llNothing.visibility = View.GONE
        val spacing = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        rootView!!.rvAddressList.addItemDecoration(SpacingDecoration(spacing))
        // A span count of 1 gives a single-column list. Per-item span sizes come from
        // AddressSpanSizeLookup.
        val layoutManager = GridLayoutManager(context, 1)
        layoutManager.setSpanSizeLookup(AddressSpanSizeLookup())
        rootView!!.rvAddressList.layoutManager = layoutManager
        rootView!!.rvAddressList.setHasFixedSize(true)
        // Addresses already held in Address are reused with no request. Otherwise the shimmer
        // shows and a fetch is sent with the current session id. Its outcome returns through the
        // ApiListener callbacks above.
        if (Address.getAddresses().size > 0) {
            rootView!!.shimmer_view_container.stopShimmer()
            rootView!!.shimmer_view_container.visibility = View.GONE
            val adapter = SavedAddressAdapter(Address.getAddresses())
            rootView!!.rvAddressList.adapter = adapter
        } else {
            rootView!!.shimmer_view_container.startShimmer()
            rootView!!.shimmer_view_container.visibility = View.VISIBLE
            ApiRequestSender().fetchAddress(this, AddressListRequest(User.getInstance().sessionId))
        }
        return rootView
    }

    // Adds the same inset on all four sides of each item, so adjacent rows are separated by twice
    // the value. For example, a spacing of 8px gives 16px between rows and 8px at the list edges.
    inner class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View,
                                    parent: RecyclerView,
                                    state: RecyclerView.State) {
            with(outRect) {
                left = spacing
                right = spacing
                bottom = spacing
                top = spacing
            }


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the instance registered in onCreate. This needs the activity to still be
        // attached because of activity!!.
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(addressReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Inflates dialog_confirm with fixed session-expired texts and sets only a positive button.
    // AddressRestartListener, given this fragment, handles the Login press. The builder keeps its
    // default cancelable setting.
    fun showSessionExpiredDialog() {


        val builder = AlertDialog.Builder(activity!!)
        val view = LayoutInflater.from(activity!!).inflate(R.layout.dialog_confirm, null)
        val tvConfirm = view.findViewById<View>(R.id.tvConfirm) as TextView
        val tvConfirm2 = view.findViewById<View>(R.id.tvConfirm2) as TextView
        tvConfirm.text = "Session Expired."
        tvConfirm2.text = "Please login."
        builder.setView(view)
        builder.setPositiveButton("Login", AddressRestartListener(this))
        val dialog = builder.create()
        dialog.show()

    }
}
