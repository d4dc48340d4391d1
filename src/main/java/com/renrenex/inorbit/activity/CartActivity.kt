/*
 * Shows the signed-in user's cart as a one-column list, with the item count and price totals below
 * it. onCreate shows a loading dialog and asks ApiRequestSender for the cart using the session id.
 * The reply comes back through the listener callbacks, and each one dismisses that dialog before
 * it draws the list, an empty state, a snackbar or a session-expired prompt. The list, the adapter
 * and the totals all read the shared CartHolder.getCurrent().cartList, so onRefresh and
 * onQuantityChanged only redraw from it and expect onComplete to have set the adapter first. A
 * local broadcast receiver is registered in onCreate and removed in onDestroy.
 */
package com.renrenex.inorbit.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import app.adapter.CartAdapter
import app.api.deal.DealDetails
import app.api.cart.CartHolder
import app.api.cart.CartListRequest
import app.state.User
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.api.callback.RefreshListener
import app.config.AppConstants
import app.listeners.CartCheckoutListener
import app.listeners.CartClearReceiver
import app.listeners.CartRestartListener
import app.listeners.CartSpanLookup
import app.presenter.LoadingDialog

import com.renrenex.inorbit.R
import com.renrenex.inorbit.activity.combo.AddAddressActivity
import com.renrenex.inorbit.activity.combo.SelectAddressActivity

import kotlinx.android.synthetic.main.activity_cart.*

class CartActivity : AppCompatActivity(), RefreshListener, ApiListener {
    // Loading dialog created in onCreate; it is shown before the cart request and dismissed in
    // each result callback.
    var presenter: LoadingDialog? = null
    var type = ""
    // Receives this activity and listens for the local paymentCloseAction broadcast from onCreate
    // until onDestroy.
    private val receiver: BroadcastReceiver = CartClearReceiver(this)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                IntentFilter(AppConstants.paymentCloseAction))
        presenter = LoadingDialog(this)
        val layoutManager = GridLayoutManager(this, 1)
        // A one-span grid where CartSpanLookup decides each row's span, so the rows render as a
        // single column.
        layoutManager.spanSizeLookup = CartSpanLookup()
        // The empty-cart panel stays hidden until the load result shows whether the cart is empty.
        llNothing.visibility = View.GONE
        rvCart.layoutManager = layoutManager
        rvCart.setHasFixedSize(true)
        rvCart.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        presenter?.showDialog()
        // The dialog shown above stays up until whichever listener callback answers this request
        // dismisses it.
        ApiRequestSender().fetchCartList(this, CartListRequest(User.getInstance().sessionId))
        btnProceed.setOnClickListener(CartCheckoutListener(this))
    }


    public override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in onCreate, so the receiver does not
        // outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    // Tells other local listeners that the cart changed, then redraws from the current cartList. A
    // non-empty list refreshes the adapter set in onComplete and recomputes the totals. An empty
    // list shows the empty panel with zero totals.
    override fun onRefresh() {
        val intent = Intent(AppConstants.cartChangedAction)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        if (CartHolder.getCurrent().cartList.size != 0) {
            rvCart.adapter!!.notifyDataSetChanged()
            updateTotals()
        } else {
            llNothing.visibility = View.VISIBLE
            tvTotalPrice.text = "Total: " + AppConstants.rupeeSymbol + " " + 0
            tvPayable.text = AppConstants.rupeeSymbol + 0
            tvItems.text = "Total items: 0"
        }
    }

    // A row's quantity was changed locally by its -/+ button: redraw the rows and the totals.
    override fun onQuantityChanged() {
        rvCart.adapter!!.notifyDataSetChanged()
        updateTotals()
    }

    // Opens address selection when DealDetails already holds user addresses, otherwise the
    // add-address screen; both screens get initType 2.
    override fun onSuccess() {
        presenter?.dismissDialog()
        if (DealDetails.getInstance().userAddresses.size != 0) {
            val intent = Intent(this, SelectAddressActivity::class.java)
            intent.putExtra("initType", 2)
            startActivity(intent)
        } else {
            val intent = Intent(this, AddAddressActivity::class.java)
            intent.putExtra("initType", 2)
            startActivity(intent)
        }
    }

    // presenter is set in onCreate before any request is sent, so it exists by the time this
    // callback runs.
    override fun onSessionExpired() {
        presenter!!.dismissDialog()
        showSessionExpiredDialog()
    }

    override fun onComplete() {
        presenter!!.dismissDialog()
        // CartHolder.getCurrent() is checked for null before cartList is read.
        if (CartHolder.getCurrent() != null && CartHolder.getCurrent().cartList.size != 0) {
            // A new adapter is built over the current cartList each time a load completes.
            val adapter = CartAdapter(this, CartHolder.getCurrent().cartList)
            rvCart.adapter = adapter
            llNothing.visibility = View.GONE
            updateTotals()
        } else {
            llNothing.visibility = View.VISIBLE
            tvTotalPrice.text = "Total: " + AppConstants.rupeeSymbol + " " + 0
            tvPayable.text = AppConstants.rupeeSymbol + 0
            tvItems.text = "Total items: 0"
        }
    }

    override fun onError2(msg: String) {
        presenter!!.dismissDialog()
        showSnackbar(msg)
    }

    // Sums price times quantity over every cart row and adds up the quantities. Rows (100.0, 2)
    // and (50.0, 1) give a total of 250.0 and 3 items, and the total and payable texts show the
    // same amount. The log line prints the running total before each row is added.
    fun updateTotals() {
        var totlaPrice = 0.0
        var totalCount = 0
        for (cl in CartHolder.getCurrent().cartList) {
            Log.i("Price", totlaPrice.toString())
            totlaPrice += cl.price * cl.quantity
            totalCount += cl.quantity
        }
        tvTotalPrice.text = "Total: " + AppConstants.rupeeSymbol + " " + totlaPrice
        tvPayable.text = AppConstants.rupeeSymbol + " " + totlaPrice
        tvItems.text = "Total items: $totalCount"
    }

    // The toolbar's up arrow closes this screen; other items go to the default handling.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        var isHandled: Boolean
        when (item?.getItemId()) {
            android.R.id.home -> {
                finish()
                isHandled = true
            }
            else -> {
                isHandled = super.onOptionsItemSelected(item)
            }
        }
        return isHandled
    }

    // Builds the dialog from dialog_confirm, fills its two text views and connects the Login
    // button to CartRestartListener for this activity.
    fun showSessionExpiredDialog() {
        val alertDialogBuilder = android.support.v7.app.AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val rootView = inflater.inflate(R.layout.dialog_confirm, null)
        val tvConfirm1 = rootView.findViewById(R.id.tvConfirm) as TextView
        val tvConfirm2 = rootView.findViewById(R.id.tvConfirm2) as TextView
        tvConfirm1.text = "Session Expired."
        tvConfirm2.text = "Please login."
        alertDialogBuilder.setView(rootView)
        with(alertDialogBuilder) {
            setPositiveButton("Login", CartRestartListener(this@CartActivity))
        }
        val alertDialog: android.support.v7.app.AlertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    fun showSnackbar(msg: String) {
        // The snackbar is anchored to the cart list and recoloured from sb_view and sb_title
        // before it is shown.
        val snackbar = Snackbar.make(rvCart, msg, Snackbar.LENGTH_SHORT)
    val sbView = snackbar.view
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view))
        val textView = sbView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this, R.color.sb_title))
        snackbar.show()
    }
}
