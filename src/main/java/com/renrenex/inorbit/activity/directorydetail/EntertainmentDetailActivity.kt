/*
 * Shows one entertainment store's detail screen: onCreate raises a loading dialog and sends a
 * detail request built from the session id and the intent's store id, with this activity as the
 * ApiListener. onSuccess reads the shared MallStoreDetails singleton to size the header, load the
 * store image and fill the texts, then dismisses the dialog. onSessionExpired and onError2 dismiss
 * the dialog and show a custom dialog offering login, or retry and cancel. Button listeners are
 * attached only after a successful load.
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
import app.detail.listeners.EntertainmentFinishClickListener
import app.detail.listeners.EntertainmentImageLoadCallback
import app.detail.listeners.EntertainmentRestartClickListener
import app.detail.listeners.EntertainmentRetryClickListener
import app.detail.listeners.EntertainmentReviewClickListener
import app.detail.listeners.EntertainmentShareClickListener
import app.detail.listeners.EntertainmentBookCabClickListener
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.state.User
import app.store.mall.MallStoreDetails
import app.store.mall.MallStoreRequest
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_entertainment_details.*

class EntertainmentDetailActivity : AppCompatActivity(), ApiListener {

    // Created in onCreate before the request goes out, so every callback can dismiss it;
    // onSessionExpired dereferences it with !!.
    var presenter: LoadingDialog? = null

    var storeId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entertainment_details)

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        presenter = LoadingDialog(this)

        // The launching intent must carry a "storeId" string extra; it goes into the request
        // together with the session id.
        storeId = intent.getStringExtra("storeId")

        // Raised before sending, so it is already showing when any callback tries to dismiss it.
        presenter?.showDialog()

        ApiRequestSender().fetchEntertainmentDetail(
                this,
                MallStoreRequest(User.instance.sessionId, storeId)
        )

        tvComnt.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.ic_cmnt),
                null,
                null,
                null
        )

        // The relative variant puts the icon at the start edge, which is the right side in RTL
        // layouts.
        btnBookCab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.ic_btn_cab),
                null,
                null,
                null
        )
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // Only the toolbar's up arrow is handled, and it finishes this activity.
            android.R.id.home -> {
                finish()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onComplete() {

    }

    // Details are bound before the loading dialog goes away.
    override fun onSuccess() {
        bindDetails()
        presenter?.dismissDialog()
    }

    fun bindDetails() {

        val displayMetrics = DisplayMetrics()

        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Keep the header at an 800:274 aspect ratio
        val ratio = 800.0 / 274.0
        // For a 720 px wide screen: 720 / (800 / 274) = 246.6, which toInt truncates to 246 px.
        val height = displayMetrics.widthPixels / ratio
        val newWidth = displayMetrics.widthPixels

        collapsingToolbarLayout.layoutParams = AppBarLayout.LayoutParams(
                newWidth,
                height.toInt()
        )

        Picasso.with(this)
                .load(MallStoreDetails.instance.storeImage)
                .into(
                        ivBrandDetails,
                        EntertainmentImageLoadCallback(this)
                )

        // All texts come from the MallStoreDetails singleton, which is read only here, after the
        // request reports success.
        tvLocation.text = MallStoreDetails.instance.name
        tvAboutDes.text = MallStoreDetails.instance.about
        tvOpenClose.text = MallStoreDetails.instance.time
        tvCatDes.text = MallStoreDetails.instance.categories
        tvFLoor.text = MallStoreDetails.instance.floor

        // Attached only after success, so the buttons do nothing until the details arrive.
        btnBookCab.setOnClickListener(EntertainmentBookCabClickListener(this))
        btnReview.setOnClickListener(EntertainmentReviewClickListener(this))
        btnShare.setOnClickListener(EntertainmentShareClickListener(this))
    }

    override fun onSessionExpired() {

        // The !! relies on onCreate assigning presenter before the request is sent.
        presenter!!.dismissDialog()

        showSessionExpiredDialog()

    }

    fun showSessionExpiredDialog() {
        AlertDialog.Builder(this)
                .apply {
                    // Inflated with a null parent because the dialog supplies its own container;
                    // its two text views hold the heading and the detail line.
                    val dialogView =
                            LayoutInflater.from(this@EntertainmentDetailActivity).inflate(
                                    R.layout.dialog_confirm,
                                    null
                            )

                    val tvConfirm = dialogView.findViewById(R.id.tvConfirm) as TextView
                    val tvConfirm2 = dialogView.findViewById(R.id.tvConfirm2) as TextView

                    tvConfirm.text = "Session Expired."
                    tvConfirm2.text = "Please login."

                    setView(dialogView)
                    setPositiveButton(
                            "Login",
                            EntertainmentRestartClickListener(
                                    this@EntertainmentDetailActivity
                            )
                    )
                }.create()
                .show()
    }

    // The message passed in becomes the second line of the connection error dialog.
    override fun onError2(message: String) {
        presenter?.dismissDialog()

        showConnectionErrorDialog(message)
    }

    fun showConnectionErrorDialog(message: String) {
        AlertDialog.Builder(this)
                .apply {
                    val dialogView =
                            LayoutInflater.from(this@EntertainmentDetailActivity)
                                    .inflate(
                                            R.layout.dialog_confirm,
                                            null
                                    )

                    val tvConfirm = dialogView.findViewById(R.id.tvConfirm) as TextView
                    val tvConfirm2 = dialogView.findViewById(R.id.tvConfirm2) as TextView

                    tvConfirm.text = "Connection error."
                    tvConfirm2.text = message

                    setView(dialogView)
                    // The retry and cancel listeners both receive this activity.
                    setPositiveButton(
                            "Retry",
                            EntertainmentRetryClickListener(
                                    this@EntertainmentDetailActivity
                            )
                    )
                    setNegativeButton(
                            "Cancel",
                            EntertainmentFinishClickListener(
                                    this@EntertainmentDetailActivity
                            )
                    )
                }
                .create()
                .show()
    }

    // Snackbar walks up from tvCatDes to find a parent to attach to; its background and text
    // colours come from resources.
    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(tvCatDes, message, Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view))
        val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this, R.color.sb_title))
        snackbar.show()
    }
}
