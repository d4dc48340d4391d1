/*
 * Shows the details of one combo deal. onCreate reads the ComboModel from the "comboModel" intent
 * extra, shows the loading dialog and asks ApiRequestSender for the combo's details, passing this
 * activity as the ApiListener. The result comes back through onSuccess, onError2 or
 * onSessionExpired, and each of these dismisses the loading dialog. populateViews fills the screen
 * from the shared DealDetails.instance, so it only makes sense after a successful fetch. The error
 * dialog hands this activity to ComboRequestClickListener for Retry and to FinishOnClickListener
 * for Cancel.
 */
package com.renrenex.inorbit.activity.combo

import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.content.res.AppCompatResources

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView

import app.api.deal.DealDetails
import app.api.deal.DealRequest
import app.state.User
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.presenter.LoadingDialog
import app.ui.listeners.combo.ServiceUnavailableClickListener
import app.ui.listeners.combo.OpenAddressClickListener
import app.ui.listeners.combo.FinishOnClickListener
import app.ui.listeners.combo.ComboDetailImageCallback
import app.ui.listeners.combo.ComboRequestClickListener
import app.ui.listeners.combo.ComboDetailRestartListener

import com.renrenex.inorbit.R
import com.renrenex.inorbit.model.combos.ComboModel
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_combo_details.*

class ComboDetailActivity : AppCompatActivity(), ApiListener
{
    // showSnackbar is private, so this static entry point lets other classes, such as the listener
    // classes that are given this activity, post a message; @JvmStatic also exposes it as a static
    // method to Java callers.
    companion object {
        @JvmStatic
        fun showMessage(activity: ComboDetailActivity, message: String)
        {
            activity.showSnackbar(message)
        }
    }

    // Set in onCreate from the intent extra and null before that; onCreate dereferences it with
    // !!, so a missing extra throws there.
    var comboModel: ComboModel? = null
    // Created in onCreate before any request; every ApiListener callback that ends a request
    // dismisses it.
    var presenter: LoadingDialog? = null

    private fun showSnackbar(msg: String)
    {
        // The snackbar is anchored on ivBrandDetails, so it can only be shown after setContentView
        // has built the detail layout.
        val mSnackbar = Snackbar.make(ivBrandDetails, msg, Snackbar.LENGTH_SHORT)

        val snackbarView = mSnackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view))

        // The message TextView inside the snackbar's own view is found by id so its text colour
        // can be changed to sb_title.
        val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this,R.color.sb_title))

        mSnackbar.show()
    }

    fun showErrorDialog(message: String)
    {
        val confirmBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        // The layout is inflated with no parent because the AlertDialog becomes its container once
        // it is passed to setView.
        val convertView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)
        val tvConfirm = convertView.findViewById(R.id.tvConfirm) as TextView
        val tvConfirm2 = convertView.findViewById(R.id.tvConfirm2) as TextView

        tvConfirm.text = "Connection error."
        tvConfirm2.text = message
        confirmBuilder.setView(convertView)
        confirmBuilder.setPositiveButton("Retry", ComboRequestClickListener(this))
        confirmBuilder.setNegativeButton("Cancel", FinishOnClickListener(this))
        val dialog = confirmBuilder.create()
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_combo_details)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The dialog must exist before showDialog is called on the next steps; the safe calls skip
        // it while it is still null.
        presenter = LoadingDialog(this)

        comboModel = intent.getParcelableExtra("comboModel")

        presenter?.showDialog()
        // The combo id comes from the extra read above, and the session id comes from the shared
        // User state.
        ApiRequestSender().fetchComboDetail(this, DealRequest(User.instance.sessionId, comboModel!!.comboId))
    }

    // The loading dialog is closed first so that it does not sit on top of the login prompt, which
    // offers only one button.
    override fun onSessionExpired() {
        presenter?.dismissDialog()
        val confirmBuilder = AlertDialog.Builder(this)
        val convertView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)
        (convertView.findViewById(R.id.tvConfirm) as TextView).text = "Session Expired."
        (convertView.findViewById(R.id.tvConfirm2) as TextView).text = "Please login."
        confirmBuilder.setView(convertView)
        confirmBuilder.setPositiveButton("Login", ComboDetailRestartListener(this))
        confirmBuilder.create().show()
    }

    fun populateViews()
    {
        tvLocation.text = DealDetails.instance.name
        // The price is shown with an "Rs. " prefix, so a price of 499 reads "Rs. 499".
        tvOpenClose.text = "Rs. ${DealDetails.instance.price}"
        tvValidity.text = "Valid from: ${DealDetails.instance.fromDate}\nValid Till: ${DealDetails.instance.toDate}"
        // Picasso loads the image from imageUrl into ivBrandDetails, and ComboDetailImageCallback
        // receives this activity to handle the outcome.
        Picasso.with(this).load(DealDetails.instance.imageUrl).into(ivBrandDetails, ComboDetailImageCallback(this))
        val about =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(DealDetails.instance.thingsToRemember, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(DealDetails.instance.thingsToRemember)
            }
        tvAboutDes.text = about
        tvCatDes.text = DealDetails.instance.dealType

        btnBuyNow.setOnClickListener(OpenAddressClickListener(this))
        val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_btn_cab)
        btnBookCab.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        btnBookCab.setOnClickListener(ServiceUnavailableClickListener(this))
        tvComnt.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_cmnt), null, null, null)
    }

    override fun onError2(message: String) {
        presenter?.dismissDialog()
        showErrorDialog(message)
    }

    override fun onSuccess() {
        // The views read from the shared DealDetails.instance, so they are filled from the
        // success callback and before the loading dialog closes.
        populateViews()
        presenter?.dismissDialog()
    }

    // Nothing happens here; this screen does its work in onSuccess and onError2.
    override fun onComplete() {

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean
    {
        // The toolbar's up arrow closes this screen; every other item goes to the default
        // handling.
        return if (item?.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
