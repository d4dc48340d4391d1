package com.renrenex.inorbit.activity.combo

import a.b.h.a.a_2
import a.b.i.a.m
import a.b.i.a.n
import a.b.i.c.a.b_2

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView

import app.base.core.api.deal.ComboDetailModel
import app.api.deal.DealRequest
import app.state.User
import app.base.core.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.presenter.LoadingDialog
import app.base.core.ui.listeners.BookCabListener
import app.base.core.ui.listeners.BuyNowListener
import app.base.core.ui.listeners.CancelListener
import app.base.core.ui.listeners.ImageLoadListener
import app.base.core.ui.listeners.RetryListener

import com.renrenex.inorbit.R
import com.renrenex.inorbit.model.combos.ComboModel
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_combo_details.*

class ComboDetailActivity : n(), ApiListener
{
    // Gives outside callers, such as listener classes, access to the private showSnackbar.
    companion object {
        @JvmStatic
        fun showMessage(activity: ComboDetailActivity, s: String)
        {
            activity.showSnackbar(s)
        }
    }

    var comboModel: ComboModel? = null
    var presenter: LoadingDialog? = null

    private fun showSnackbar(msg: String)
    {
        val mSnackbar = Snackbar.make(ivBrandDetails, msg, Snackbar.LENGTH_SHORT)

        val snackbarView = mSnackbar.view
        snackbarView.setBackgroundColor(a_2.getColor(this, R.color.sb_view))

        val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(a_2.getColor(this,R.color.sb_title))

        mSnackbar.show()
    }

    fun showErrorDialog(message: String)
    {
        val confirmBuilder: m.a_2 = m.a_2(this)
        val convertView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)
        val tvConfirm = convertView.findViewById(R.id.tvConfirm) as TextView
        val tvConfirm2 = convertView.findViewById(R.id.tvConfirm2) as TextView

        tvConfirm.text = "Connection error."
        tvConfirm2.text = message
        confirmBuilder.setView(convertView)
        confirmBuilder.setPositiveButton("Retry", RetryListener(this))
        confirmBuilder.setNegativeButton("Cancel", CancelListener(this))
        val update = confirmBuilder.create()
        update.show()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_combo_details)
        a(toolbar)
        ma()?.setDisplayHomeAsUpEnabled(true)
        presenter = LoadingDialog(this)

        comboModel = intent.getParcelableExtra("comboModel")

        // This loading dialog stays up until onError2 or onSuccess dismisses it. Any new result
        // path must dismiss it too.
        presenter?.showDialog()
        val requestSender = ApiRequestSender()
        // The request uses the comboId of the combo passed in the "comboModel" intent extra. Its
        // result arrives through the ApiListener callbacks below.
        requestSender.fetchAddress(this, DealRequest(User.instance.sessionId, comboModel!!.comboId))
    }

    override fun onSessionExpired() {
        TODO("not implemented")
    }

    fun populateViews()
    {
        tvLocation.text = ComboDetailModel.instance.name
        tvOpenClose.text = "Rs. ${ComboDetailModel.instance.price}"
        // One TextView shows both dates, split over two lines by the newline.
        tvValidity.text = "Valid from: ${ComboDetailModel.instance.fromDate}\nValid Till: ${ComboDetailModel.instance.toDate}"
        Picasso.with(this).load(ComboDetailModel.instance!!.imageUrl).into(ivBrandDetails, ImageLoadListener(this))
        // Html.fromHtml with a flags argument needs API 24 (N), so older devices fall back to the
        // one-argument overload, which is deprecated.
        val about =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(ComboDetailModel.instance.thingsToRemember, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(ComboDetailModel.instance.thingsToRemember)
            }
        tvAboutDes.text = about
        tvCatDes.text = ComboDetailModel.instance.dealType

        btnBuyNow.setOnClickListener(BuyNowListener(this))
        val drawable = b_2.getDrawable(this, R.drawable.ic_btn_cab)
        btnBookCab.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        btnBookCab.setOnClickListener(BookCabListener(this))
        tvComnt.setCompoundDrawablesRelativeWithIntrinsicBounds(b_2.getDrawable(this, R.drawable.ic_cmnt), null, null, null)
    }

    override fun onError2(message: String) {
        presenter?.dismissDialog()
        showErrorDialog(message)
    }

    override fun onSuccess() {
        // The views read from the shared ComboDetailModel.instance, so they are filled from the
        // success callback and before the loading dialog closes.
        populateViews()
        presenter?.dismissDialog()
    }

    override fun onComplete() {

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean
    {
        // The home (up) arrow just finishes this activity and returns true to consume the event.
        return if (item?.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
