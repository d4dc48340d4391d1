/*
 * Shows one event's details. onCreate reads the "storeId" extra, shows a loading dialog and asks
 * ApiRequestSender to fetch the event with the user's session id, passing this activity as the
 * ApiListener. The result comes back through onSuccess, onError2 or onSessionExpired, and each of
 * these dismisses the loading dialog. On success, bindEventDetails sizes the banner, fills the
 * views from the shared EventDetails.instance and attaches the button listeners. On failure, a
 * dialog offers Retry or Cancel; on an expired session, a dialog offers only Login.
 */
package com.renrenex.inorbit.activity.directorydetail

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.content.res.AppCompatResources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView

import app.detail.listeners.EventDetailFinishListener
import app.detail.listeners.EventDetailRestartListener
import app.detail.listeners.EventDetailPicassoCallback
import app.detail.listeners.EventDetailBookCabListener
import app.detail.listeners.EventDetailReviewListener
import app.detail.listeners.EventDetailShareListener
import app.detail.listeners.EventRetryClickListener
import app.presenter.LoadingDialog
import app.state.User
import app.model2.EventDetails
import app.model2.EventRequest
import app.api.callback.ApiRequestSender
import app.api.callback.ApiListener

import com.renrenex.inorbit.R
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_event_details.*

class EventDetailActivity : AppCompatActivity(), ApiListener {

    // Created in onCreate before the request is sent, so the callbacks can dismiss it;
    // onSessionExpired dereferences it with !! and depends on that order.
    var presenter: LoadingDialog? = null
    var storeId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_details)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter = LoadingDialog(this)

        // Identifies the event to fetch and is sent in the EventRequest with the session id.
        storeId = this.intent.getStringExtra("storeId")

        // Stays on screen until one of the ApiListener callbacks dismisses it.
        presenter?.showDialog()

        // The call does not return data here: the outcome arrives later through this activity's
        // callbacks, and the details are read from EventDetails.instance.
        ApiRequestSender().fetchEventDetail(this, EventRequest(User.instance.sessionId, storeId))

        // Uses relative (start-side) drawables, so the icons move to the other side in
        // right-to-left layouts.
        tvComnt.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_cmnt), null, null, null)
        btnBookCab.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_btn_cab), null, null, null)
    }

    // Dismisses the loader first so that it does not stay behind the Retry/Cancel dialog.
    override fun onError2(message: String) {
        presenter?.dismissDialog()
        showErrorDialog(message)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onComplete() {

    }

    // Binds before dismissing, so the loader covers the moment the views are filled.
    override fun onSuccess() {
        bindEventDetails()
        presenter?.dismissDialog()
    }

    override fun onSessionExpired() {
        presenter!!.dismissDialog()
        showSessionExpiredDialog()
    }

    fun showSnackbar(message: String) {
        // Anchored on tvCatDes; the colours come from resources, and snackbar_text is the support
        // library's id for the message view.
        val sBar = Snackbar.make(tvCatDes, message, Snackbar.LENGTH_SHORT)
        val sbView = sBar.view
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view))
        val textView = sbView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this, R.color.sb_title))
        sBar.show()
    }

    fun showErrorDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)

        val tvTitle: TextView = dialogView.findViewById(R.id.tvConfirm) as TextView
        val tvMessage: TextView = dialogView.findViewById(R.id.tvConfirm2) as TextView

        tvTitle.text = "Connection error."
        tvMessage.text = message

        builder.setView(dialogView)
        // Both buttons get a listener that holds this activity, which handles retrying or closing.
        builder.setPositiveButton("Retry", EventRetryClickListener(this))
        builder.setNegativeButton("Cancel", EventDetailFinishListener(this))
        val dialog = builder.create()
        dialog.show()
    }

    fun showSessionExpiredDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)

        val tvTitle: TextView = dialogView.findViewById(R.id.tvConfirm) as TextView
        val tvMessage: TextView = dialogView.findViewById(R.id.tvConfirm2) as TextView

        tvTitle.text = "Session Expired."
        tvMessage.text = "Please login."

        builder.setView(dialogView)
        // This is the only button, so the dialog's single action is the Login restart.
        builder.setPositiveButton("Login", EventDetailRestartListener(this))
        val dialog = builder.create()
        dialog.show()
    }



    fun bindEventDetails() {
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val sWidth = displayMetrics.widthPixels.toDouble()
        // For example, a width of 1080 px gives 1080 / (800/274) ≈ 369.9, which toInt truncates to
        // 369 px.
        var imageWidth = displayMetrics.widthPixels
        // Banner keeps an 800x274 aspect ratio across the screen width
        val dWidth = 800.toDouble()
        val dHeight = 274.toDouble()
        val ratio = dWidth / dHeight
        val scaledHeight = sWidth / ratio
        val sHeight = scaledHeight.toInt()




        // Replaces the toolbar layout's params, so its height follows the scaled banner and not
        // the XML value.
        collapsingToolbarLayout.layoutParams = AppBarLayout.LayoutParams(imageWidth, sHeight)

        // Picasso loads the image asynchronously into ivBrandDetails and reports back through a
        // callback that holds this activity.
        Picasso.with(this)
                .load(EventDetails.instance.storeImage)
                .into(ivBrandDetails, EventDetailPicassoCallback(this))
        tvLocation.text = EventDetails.instance.name
        tvAboutDes.text = EventDetails.instance.about
        tvOpenClose.text = EventDetails.instance.time
        tvCatDes.text = EventDetails.instance.venue

        // The buttons get their listeners only after a successful bind, so they do nothing while
        // loading or after an error.
        btnBookCab.setOnClickListener(EventDetailBookCabListener(this))
        btnReview.setOnClickListener(EventDetailReviewListener(this))
        btnShare.setOnClickListener(EventDetailShareListener(this))
    }
}
