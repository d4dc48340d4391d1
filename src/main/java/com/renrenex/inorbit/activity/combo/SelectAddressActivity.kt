/*
 * Lets the user choose an address and then pay, either for a single deal or for the cart, as set
 * by initType. onCreate reads initType, registers FinishReceiver for the payment-close broadcast
 * (onDestroy unregisters it), preloads checkout and lists DealDetails.instance.userAddresses in a
 * horizontal grid. The next step is decided by the ApiListener callbacks: onSuccess opens checkout
 * through startPayment, and onComplete shows the payment-success dialog. The checkout result
 * returns through the PaymentResultListener methods, and a successful payment is sent to the API
 * with redirectPay, which again shows the loading dialog. All of these steps share one presenter,
 * and the callbacks dismiss it with !!.
 */
package com.renrenex.inorbit.activity.combo

import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView

import app.adapter.AddressAdapter
import app.api.deal.DealDetails
import app.api.deal.PaymentRequest
import app.api.deal.PaymentTxn
import app.api.cart.CartHolder
import app.state.User
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.api.callback.address.AddressSelectionListener
import app.config.AppConstants
import app.presenter.LoadingDialog
import app.ui.listeners.combo.AddAddressClickListener
import app.ui.listeners.combo.SelectAddressSpanLookup
import app.ui.listeners.combo.ContinueAddressClickListener
import app.ui.listeners.combo.DismissClickListener
import app.ui.listeners.combo.SelectRestartClickListener
import app.ui.listeners.combo.DetailRedirectClickListener
import app.ui.listeners.combo.FinishReceiver

import com.renrenex.inorbit.R
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener

import kotlinx.android.synthetic.main.activity_select_address.*

import org.json.JSONObject

class SelectAddressActivity : AppCompatActivity(), AddressSelectionListener, PaymentResultListener, ApiListener {
    /**
     * Starts at 0 to match the selected index given to the adapter in onCreate, and changes only
     * in onAddressSelected.
     */
    var selectedAddressIndex: Int = 0
    /**
     * The ApiListener callbacks dereference this with !!, so they must not arrive before onCreate
     * has created it.
     */
    var presenter : LoadingDialog? = null
    /**
     * Read from the intent in onCreate; startPayment uses it to choose how the amount is computed.
     */
    var initType = 1 // 1- Deal buy, otherwise Cart buy

    /**
     * The receiver is given this activity, registered in onCreate for
     * AppConstants.paymentCloseAction and unregistered in onDestroy, so the two calls must stay
     * paired.
     */
    private val broadcastReceiver: BroadcastReceiver = FinishReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address)

        // When the extra is missing, the default of 1 treats the screen as a deal buy.
        initType = intent.getIntExtra("initType", 1)
        presenter = LoadingDialog(this)
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter(AppConstants.paymentCloseAction))

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Checkout is preloaded with the application context, ahead of the open call in
        // startPayment.
        Checkout.preload(applicationContext)

        // The grid has one span and scrolls horizontally, and SelectAddressSpanLookup decides each
        // item's span size.
        val layoutManager = GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.setSpanSizeLookup(SelectAddressSpanLookup())
        rvAddress.layoutManager = layoutManager
        rvAddress.setHasFixedSize(true)
        // The first argument is the selected index, and the addresses come from
        // DealDetails.instance, so the deal details must already be loaded.
        val addressAdapter = AddressAdapter(0, this, DealDetails.instance.userAddresses)
        rvAddress.adapter = addressAdapter

        btnAddNew.setOnClickListener(AddAddressClickListener(this))
        btnContinue.setOnClickListener(ContinueAddressClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean
    {
        return if (item?.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPaymentError(code: Int, response: String?) {
        // The !! throws if checkout reports an error with a null response.
        showSnackbar(response!!)
    }

    override fun onPaymentSuccess(paymentId: String?) {
        Log.i("ReazorResponse", paymentId)
        // The loading dialog is shown while redirectPay runs; the ApiListener callbacks on this
        // activity dismiss it.
        presenter?.showDialog()
        val requestSender = ApiRequestSender()
        // The request carries the session id, the transaction reference from the current
        // PaymentTxn and the payment id returned by checkout.
        requestSender.redirectPay(this, PaymentRequest(User.instance.sessionId,
                PaymentTxn.getCurrent().txnRefNo, paymentId))
    }

    override fun onSuccess() {
        // The loading dialog is closed before checkout opens, so the catch in startPayment has no
        // dialog left to close.
        presenter!!.dismissDialog()
        startPayment()
    }

    override fun onSessionExpired() {
        presenter!!.dismissDialog()
        showSessionExpiredDialog()
    }

    override fun onError2(message: String) {
        presenter!!.dismissDialog()
        showSnackbar(message)
    }

    override fun onComplete() {
        // The loading dialog is closed and then the success dialog is shown.
        presenter!!.dismissDialog()
        showPaymentSuccessDialog()
    }

    fun showSessionExpiredDialog()
    {
        val confirmBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        val convertView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)
        val tvConfirm = convertView.findViewById(R.id.tvConfirm) as TextView
        val tvConfirm2 = convertView.findViewById(R.id.tvConfirm2) as TextView

        tvConfirm.text = "Session Expired."
        tvConfirm2.text = "Please login."
        confirmBuilder.setView(convertView)
        confirmBuilder.setPositiveButton("Login", SelectRestartClickListener(this))
        val dialog = confirmBuilder.create()
        dialog.show()
    }

    fun showPaymentSuccessDialog()
    {
        val confirmBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        val convertView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)
        val tvConfirm = convertView.findViewById(R.id.tvConfirm) as TextView
        val tvConfirm2 = convertView.findViewById(R.id.tvConfirm2) as TextView

        tvConfirm.text = "Payment Successful."
        tvConfirm2.text = "Thank you for shopping with Northgate."
        confirmBuilder.setView(convertView)
        // Okay hands this activity to DetailRedirectClickListener, while Cancel uses
        // DismissClickListener, which gets no activity.
        confirmBuilder.setPositiveButton("Okay", DetailRedirectClickListener(this))
        confirmBuilder.setNegativeButton("Cancel", DismissClickListener)
        val dialog = confirmBuilder.create()
        dialog.show()
    }

    private fun showSnackbar(msg: String)
    {
        // Anchored on rvAddress, so the snackbar needs the address layout to be in place.
        val mSnackbar = Snackbar.make(rvAddress, msg, Snackbar.LENGTH_SHORT)

        val snackbarView = mSnackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view));

        val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this,R.color.sb_title))

        mSnackbar.show()
    }

    /**
     * A new adapter is built with the tapped position as its selected index instead of updating
     * the old one. It then scrolls to that position so the highlighted card is visible; for
     * example, tapping position 2 sets the adapter, the scroll and selectedAddressIndex all to 2.
     */
    override fun onAddressSelected(position: Int) {
        val addressAdapter = AddressAdapter(position, this, DealDetails.instance.userAddresses)
        rvAddress.adapter = addressAdapter
        rvAddress.scrollToPosition(position)
        selectedAddressIndex = position
    }

    private fun startPayment()
    {
        val activity : Activity = this
        val co = Checkout()
        // The launcher icon is used as the image on the checkout screen.
        co.setImage(R.mipmap.ic_launcher);

        try {
            val options = JSONObject()
            options.put("name", "Northgate")
            options.put("description", PaymentTxn.getCurrent().txnRefNo)
            options.put("currency", "INR")
            val preFill = JSONObject()
            preFill.put("email", User.instance.email)
            preFill.put("contact", User.instance.contactNo)

            // Under readonly, both contact and email are flagged true, and prefill fills those
            // same fields from User.instance.
            val ro = JSONObject()
            ro.put("contact", true)
            ro.put("email", true)

            options.put("readonly", ro)

            options.put("prefill", preFill)
            var amtDt: Long = 0
            // The amount is counted in paise: for a deal buy, the combo price times 100, rounded,
            // so 499.75 becomes 49975. For a cart buy, each item's price in paise, times its
            // quantity, summed.
            if(initType == 1) {
                // If converting the price throws, the catch below logs the error and shows the
                // snackbar instead of opening checkout.
                amtDt = Math.round(DealDetails.instance.price.toDouble() * 100)
            } else {
                CartHolder.getCurrent().cartList.forEach {
                    // Each price is rounded to paise before it is multiplied by the quantity, so a
                    // price of 49.5 with a quantity of 2 adds 4950 × 2 = 9900.
                    amtDt += Math.round(it.price * 100) * it.quantity
                }
            }

            // The amount goes to checkout in paise as a string. For example, a total of 499 sends
            // "49900".
            options.put("amount", amtDt.toString())
            // Checkout is opened on this activity, so its result returns through onPaymentSuccess
            // or onPaymentError here.
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("Razor ERROR","Error in starting Razorpay Checkout", e)
            showSnackbar("Error in starting Razorpay Checkout")
        }

    }
}
