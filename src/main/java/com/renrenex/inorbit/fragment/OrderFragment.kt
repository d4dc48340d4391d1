/*
 * Fills a list of orders. onCreateView builds the RecyclerView and then does one of two things: it
 * binds the orders already held in Order.getOrders() straight away, or it starts a shimmer
 * placeholder and sends fetchOrder with this fragment as the listener. The ApiListener callbacks
 * then stop the placeholder and show either the list or the empty view. A session expiry opens a
 * login dialog instead. All of these share rootView, which is set in onCreateView, so the
 * callbacks assume the view was created before the reply arrives.
 */
package com.renrenex.inorbit.fragment

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.OrderAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.state.User
import app.order.Order
import app.order.OrdersRequest
import app.ui.OrderRestartListener
import app.ui.OrderSpanSizeLookup
import com.facebook.shimmer.ShimmerFrameLayout
import com.renrenex.inorbit.R

/**
 * Lists the orders held in Order.getOrders(). A request goes out only when that list is
 * empty, and its outcome comes back through the ApiListener callbacks below.
 */
class OrderFragment : Fragment(), ApiListener {

    /**
     * Set only in onCreateView. Every other method reads it with !!, so none of them may run
     * before the view exists.
     */
    private var rootView: View? = null

    /**
     * Takes no data from the callback and reads Order.getOrders() again, so the screen shows
     * whatever that list holds when the call arrives. A size of 0 shows llNothing and binds no
     * adapter.
     */
    override fun onSuccess() {
        rootView!!.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
        rootView!!.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE

        if (Order.getOrders().size != 0) {
            val adapter = OrderAdapter(Order.getOrders())
            rootView!!.findViewById<RecyclerView>(R.id.rvAddressList).adapter = adapter
        } else {
            rootView!!.findViewById<LinearLayout>(R.id.llNothing).visibility = View.VISIBLE
        }
    }

    /**
     * Left empty. The placeholder and the empty view are updated only in onSuccess and onError2.
     */
    override fun onComplete() {
    }

    /**
     * The shimmer is not touched here. The dialog's Login button is handled by
     * OrderRestartListener, which gets this fragment.
     */
    override fun onSessionExpired() {
        showSessionExpiredDialog()
    }

    /**
     * A failed request ends the same way as an empty result: the placeholder goes away and
     * llNothing shows. The difference is that the message is also shown in a snackbar.
     */
    override fun onError2(message: String) {
        rootView!!.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
        rootView!!.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE
        rootView!!.findViewById<LinearLayout>(R.id.llNothing).visibility = View.VISIBLE
        showSnackbar(message)
    }

    /**
     * Anchors the snackbar on the RecyclerView and recolours its background and text. The fragment
     * must be attached, because casting a null activity to Activity throws.
     */
    private fun showSnackbar(message: String) {
        val sb = Snackbar.make(rootView!!.findViewById(R.id.rvAddressList), message, Snackbar.LENGTH_SHORT)
        sb.view.setBackgroundColor(ContextCompat.getColor(activity as Activity, R.color.sb_view))
        (sb.view.findViewById(R.id.snackbar_text) as TextView).setTextColor(ContextCompat.getColor(activity as Activity, R.color.sb_title))
        sb.show()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_address_list, container, false)
        // Starts hidden. Only onSuccess with an empty list, or a failed request, makes it visible.
        rootView!!.findViewById<LinearLayout>(R.id.llNothing).visibility = View.GONE
        // The spacing decoration is added before the divider, so both apply to every item.
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        rootView!!.findViewById<RecyclerView>(R.id.rvAddressList).addItemDecoration(OrderSpacingDecoration(spacingInPixels))
        // A one-column grid whose item span sizes come from OrderSpanSizeLookup.
        val layoutManager = GridLayoutManager(context, 1)
        layoutManager.spanSizeLookup = OrderSpanSizeLookup()
        rootView!!.findViewById<RecyclerView>(R.id.rvAddressList).addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        rootView!!.findViewById<RecyclerView>(R.id.rvAddressList).layoutManager = layoutManager
        rootView!!.findViewById<RecyclerView>(R.id.rvAddressList).setHasFixedSize(true)
        // A size of 0 is the only case that sends a request. Orders loaded earlier are shown
        // without asking the server again.
        if (Order.getOrders().size == 0) {
            rootView!!.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
            rootView!!.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.VISIBLE
            val rtApiRequest = ApiRequestSender()
            // The request carries the current User's session id, and the reply comes back to this
            // fragment's callbacks.
            rtApiRequest.fetchOrder(this, OrdersRequest(User.getInstance().sessionId))
        } else {
            rootView!!.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
            rootView!!.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE

            val adapter = OrderAdapter(Order.getOrders())
            rootView!!.findViewById<RecyclerView>(R.id.rvAddressList).adapter = adapter
        }

        return rootView
    }

    /**
     * Gives every item the same inset on all four sides, so neighbours end up two insets apart.
     * For example, a spacing of 8 px leaves 16 px between two rows.
     */
    inner class OrderSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }

    /**
     * Builds the dialog from dialog_confirm with fixed texts. Both activity!! calls throw if the
     * fragment is detached when the session expiry arrives.
     */
    private fun showSessionExpiredDialog() {
        val alertDialogBuilder = AlertDialog.Builder(activity!!)
        val inflater = LayoutInflater.from(activity!!)
        val dialogView = inflater.inflate(R.layout.dialog_confirm, null)
        val tvConfirm = dialogView.findViewById(R.id.tvConfirm) as TextView
        val tvConfirm2 = dialogView.findViewById(R.id.tvConfirm2) as TextView
        tvConfirm.text = "Session Expired."
        tvConfirm2.text = "Please login."
        alertDialogBuilder.setView(dialogView)
        alertDialogBuilder.setPositiveButton("Login", OrderRestartListener(this))
        val dialog = alertDialogBuilder.create()
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; the fragment loads its data itself in onCreateView.
         */
        fun newInstance(): OrderFragment {
            return OrderFragment()
        }
    }
}
