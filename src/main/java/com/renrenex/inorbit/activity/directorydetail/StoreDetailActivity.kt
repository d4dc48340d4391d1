/*
 * Shows one store's details and lets the user call, share, review, book a cab for, or open the
 * website of that store. onCreate reads the store id from the launching intent, shows a loading
 * dialog and asks ApiRequestSender to fetch the store with the current session id, passing this
 * activity as the ApiListener. On success the activity reads the shared StoreDetails instance to
 * fill the banner, texts, button listeners and photo strip, then closes the dialog; session expiry
 * and errors close it and show dialogs instead. Calling goes through a CALL_PHONE permission flow
 * in which requestPermission, onRequestPermissionsResult and three dialogs hand off to each other,
 * while contactNumber, set from the fetched details, feeds the call dialog.
 */
package com.renrenex.inorbit.activity.directorydetail

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.adapter.PhotoAdapter
import app.config.AppConstants
import app.detail.listeners.StorePhotoSpanLookup
import app.detail.listeners.StoreCallCancelListener
import app.detail.listeners.StorePermissionDeniedCancelListener
import app.detail.listeners.StorePermissionDeniedOkayListener
import app.detail.listeners.StoreRedirectCancelListener
import app.detail.listeners.StoreCallDialogListener
import app.detail.listeners.StoreCallPermissionDialogListener
import app.detail.listeners.StoreDetailCallClickListener
import app.detail.listeners.StoreDetailDelayedLoadListener
import app.detail.listeners.StoreDetailFinishListener
import app.detail.listeners.StoreDetailPicassoCallback
import app.detail.listeners.StoreDetailRestartListener
import app.detail.listeners.StoreDetailReviewListener
import app.detail.listeners.StoreDetailBookCabListener
import app.detail.listeners.StoreDetailWebLinkListener
import app.detail.listeners.StoreShareClickListener
import app.detail.listeners.StoreWebsiteClickListener
import app.presenter.LoadingDialog
import app.base.res.ViewIds
import app.state.User
import app.store.model.StoreDetails
import app.store.model.StoreSessionRequest

import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.CustomButton
import com.renrenex.inorbit.custom.RegularFontTV
import com.squareup.picasso.Picasso

/**
 * Acts as the ApiListener for the fetch started in onCreate, so the result arrives through
 * onSuccess, onSessionExpired, onError2 or onComplete rather than a return value.
 */
class StoreDetailActivity : AppCompatActivity(), ApiListener {
    /**
     * Created in onCreate before the request is sent; every callback except onComplete closes it.
     */
    var presenter: LoadingDialog? = null
    var storeId: String = ""
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results carrying any
     * other code are ignored there.
     */
    val callPermissionRequestCode = 90
    /**
     * Stays empty until setupStoreDetails copies the fetched number, so the call dialog only shows
     * a real number after a successful load.
     */
    var contactNumber = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_details)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        presenter = LoadingDialog(this)
        // Read before the request because the request body pairs it with the session id.
        storeId = intent.getStringExtra("storeId")
        presenter?.showDialog()
        // The response is not returned here; onSuccess later reads the loaded data from
        // StoreDetails.getInstance().
        ApiRequestSender().fetchStoreDetail(this, StoreSessionRequest(User.getInstance().sessionId, storeId))
        // Relative compound drawables are set at the start side, so the icons move to the right in
        // right-to-left layouts; AppCompatResources lets vector drawables load on older API
        // levels.
        findViewById<RegularFontTV>(ViewIds.tvComnt).setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_cmnt), null, null, null)
        findViewById<CustomButton>(ViewIds.btnBookCab).setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_btn_cab), null, null, null)
        findViewById<CustomButton>(ViewIds.btnCall).setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_btn_call), null, null, null)
        findViewById<CustomButton>(ViewIds.btnShopStore).setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_btn_shop), null, null, null)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        var status = false
        val id = item?.itemId
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if (id == android.R.id.home) {
            finish()
            status = true
        } else {
            status = super.onOptionsItemSelected(item)
        }
        return status
    }

    override fun onSuccess() {
        // Views are filled before the loading dialog is dismissed, so the user never sees the
        // empty layout behind it.
        setupStoreDetails()
        setupPhotos()
        presenter?.dismissDialog()
    }

    override fun onSessionExpired() {
        presenter!!.dismissDialog()
        showSessionExpiredDialog()
    }

    /**
     * An empty grantResults array, which Android delivers when the request is interrupted, falls
     * through to the denied branches instead of showing the call dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == callPermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCallDialog()
            } else if (isPermissionPermanentlyDenied()) {
                showPermissionDeniedDialog()
            } else {
                showPermissionRationaleDialog()
            }
        }
    }

    /**
     * Left empty; loading state is handled entirely in onSuccess, onSessionExpired and onError2.
     */
    override fun onComplete() {

    }

    override fun onError2(message: String) {
        presenter?.dismissDialog()
        // The server or network message is shown as the dialog body so the user can decide whether
        // to retry.
        showConnectionErrorDialog(message)
    }

    private fun setupStoreDetails() {
        val displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Banner keeps a 680:274 aspect ratio across the full screen width
        val actualWidth = 680.0
        val actualHeight = 274.0
        val deviceWidth = displayMetrics.widthPixels.toDouble()
        val actualDimensionRatio = actualWidth / actualHeight
        // Example: on a 1080 px wide screen the ratio is 680/274 ≈ 2.482, and 1080 / 2.482 ≈
        // 435.18, which toInt truncates to a 435 px banner height.
        val mHeight = (deviceWidth / actualDimensionRatio).toInt()
        // New layout params replace the ones from XML, fixing the collapsing header at full screen
        // width and the computed height.
        findViewById<CollapsingToolbarLayout>(ViewIds.collapsingToolbarLayout).layoutParams = AppBarLayout.LayoutParams(displayMetrics.widthPixels, mHeight)
        val target: StoreDetailPicassoCallback = StoreDetailPicassoCallback(this)
        val imageUrl = StoreDetails.getInstance().storeImage
        // Picasso loads the image asynchronously, and the callback built from this activity is
        // notified when loading succeeds or fails.
        Picasso.with(this).load(imageUrl).into(findViewById<ImageView>(ViewIds.ivBrandDetails), target)
        findViewById<BoldFontTV>(ViewIds.tvLocation).setText(StoreDetails.getInstance().name)
        findViewById<RegularFontTV>(ViewIds.tvAboutDes).setText(StoreDetails.getInstance().about)
        findViewById<RegularFontTV>(ViewIds.tvOpenClose).setText(StoreDetails.getInstance().time)
        findViewById<RegularFontTV>(ViewIds.tvCatDes).setText(StoreDetails.getInstance().categories)
        findViewById<RegularFontTV>(ViewIds.tvFLoor).setText(StoreDetails.getInstance().floor)
        // Copied into a field so the call dialog can show it later without reading StoreDetails
        // again.
        contactNumber = StoreDetails.getInstance().contactNumber
        // Each listener gets this activity so it can reach the companion helpers and public
        // dialogs below.
        findViewById<CustomButton>(ViewIds.btnCall).setOnClickListener(StoreDetailCallClickListener(this))
        findViewById<CustomButton>(ViewIds.btnBookCab).setOnClickListener(StoreDetailBookCabListener(this))
        findViewById<CustomButton>(ViewIds.btnReview).setOnClickListener(StoreDetailReviewListener(this))
        findViewById<CustomButton>(ViewIds.btnShare).setOnClickListener(StoreShareClickListener(this))
        findViewById<CustomButton>(ViewIds.btnShopStore).setOnClickListener(StoreWebsiteClickListener(this))
    }

    private fun setupPhotos() {
        val spanCount = 1
        val spacing: Int = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        val spanLookup: StorePhotoSpanLookup = StorePhotoSpanLookup()
        findViewById<RecyclerView>(ViewIds.rvPhotos).addItemDecoration(SpacingItemDecoration(spacing))
        // One span with horizontal orientation gives a single row of photos that scrolls sideways;
        // spanLookup decides how many spans each item takes.
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, spanCount, GridLayoutManager.HORIZONTAL, false)
        gridLayoutManager.spanSizeLookup = spanLookup
        findViewById<RecyclerView>(ViewIds.rvPhotos).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(ViewIds.rvPhotos).setHasFixedSize(true)
        val photoList = StoreDetails.getInstance().menuImage
        // A null or empty photo list hides both the section title and the list so no blank strip
        // remains.
        if (photoList != null && photoList.size != 0) {
            val adapter = PhotoAdapter(photoList)
            findViewById<RecyclerView>(ViewIds.rvPhotos).adapter = adapter
        } else {
            findViewById<BoldFontTV>(ViewIds.tvPhotoTite).visibility = View.GONE
            findViewById<RecyclerView>(ViewIds.rvPhotos).visibility = View.GONE
        }
    }

    /**
     * The lint check is suppressed because both in-class callers reach this dialog only once
     * CALL_PHONE is known to be granted.
     */
    @SuppressLint("MissingPermission")
    private fun showCallDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("Make a call?")
        dialog.setMessage("Contact number: " + contactNumber)
        dialog.setPositiveButton("Okay", StoreCallDialogListener(this))
        dialog.setNegativeButton("Cancel", StoreCallCancelListener)
        dialog.show()
    }

    private fun showPermissionDeniedDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("Permission denied")
        dialog.setMessage("Please go to setting and provide\n" + "permission to make call")
        dialog.setPositiveButton("Okay", StorePermissionDeniedOkayListener)
        dialog.setNegativeButton("Cancel", StorePermissionDeniedCancelListener)
        dialog.show()
    }

    /**
     * Has only a positive button, so the user can leave it only by acknowledging the explanation.
     */
    private fun showPermissionRationaleDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(AppConstants.noticeTitle)
        dialog.setMessage(AppConstants.callPermissionRationale)
        dialog.setPositiveButton("Okay", StoreCallPermissionDialogListener(this))
        dialog.show()
    }

    /**
     * Public so listener classes can report short messages; the Snackbar is anchored to tvCatDes
     * only so it can find a parent layout to attach to.
     */
    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(findViewById<RegularFontTV>(ViewIds.tvCatDes), message, Snackbar.LENGTH_SHORT)
        val sbView: View = snackbar.view
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view))
        // snackbar_text is the design library's id for the Snackbar's message view, which lets its
        // colour be changed here.
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this, R.color.sb_title))
        snackbar.show()
    }

    private fun showConnectionErrorDialog(errorMessage: String) {
        val alertDialog = AlertDialog.Builder(this)
        // Inflates the same dialog_confirm layout used by the session and redirect dialogs, with
        // its two text views filled per case.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)
        val titleTv = view.findViewById<TextView>(R.id.tvConfirm)
        val descriptionTv = view.findViewById<TextView>(R.id.tvConfirm2)
        titleTv.text = "Connection error."
        descriptionTv.text = errorMessage
        alertDialog.setView(view)
        alertDialog.setPositiveButton("Retry", StoreDetailDelayedLoadListener(this))
        alertDialog.setNegativeButton("Cancel", StoreDetailFinishListener(this))
        val dialog = alertDialog.create()
        dialog.show()
    }

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Offers only a Login action, so the user cannot go back to the store screen with an expired
     * session.
     */
    private fun showSessionExpiredDialog() {
        val alertDialog = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)
        val titleTv = view.findViewById<TextView>(R.id.tvConfirm)
        val descriptionTv = view.findViewById<TextView>(R.id.tvConfirm2)
        titleTv.text = "Session Expired."
        descriptionTv.text = "Please login."
        alertDialog.setView(view)
        alertDialog.setPositiveButton("Login", StoreDetailRestartListener(this))
        val dialog = alertDialog.create()
        dialog.show()
    }

    /**
     * The target url is held by the positive-button listener and used only if the user chooses
     * Okay.
     */
    fun showRedirectDialog(url: String) {
        val alertDialog = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)
        val titleTv = view.findViewById<TextView>(R.id.tvConfirm)
        val descriptionTv = view.findViewById<TextView>(R.id.tvConfirm2)
        titleTv.text = "InOrbit"
        descriptionTv.text = "You are just one step away to complete your shopping. You will be re-directed to our website"
        alertDialog.setView(view)
        alertDialog.setPositiveButton("Okay", StoreDetailWebLinkListener(this, url))
        alertDialog.setNegativeButton("Cancel", StoreRedirectCancelListener)
        val dialog = alertDialog.create()
        dialog.show()
    }

    /**
     * Adds the same gap on all four sides of each item, so neighbours are separated by twice the
     * spacing: with 8 px spacing, photos sit 16 px apart and 8 px from the edges.
     */
    inner class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            with(outRect) {
                left = spacing
                right = spacing
                bottom = spacing
                top = spacing
            }
        }
    }

    /**
     * Gives the separate listener classes entry points into this activity; being declared inside
     * the class, these helpers can call its private methods.
     */
    companion object {
        fun triggerPermissionRequest(inst: StoreDetailActivity) {
            inst.requestPermission()
        }

        fun isPermissionGranted(inst: StoreDetailActivity, permission: String): Boolean {
            return inst.hasPermission(permission)
        }

        fun openCallDialog(inst: StoreDetailActivity) {
            inst.showCallDialog()
        }

        fun displaySnackbar(inst: StoreDetailActivity, message: String) {
            inst.showSnackbar(message)
        }
    }

    private fun isPermissionPermanentlyDenied(): Boolean {
        // Android returns false from this both before the first request and after "don't ask
        // again"; it is only called here after a denial, where false means the latter.
        return !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)
    }

    /**
     * Already granted leads straight to the call dialog; if a rationale is due, the explanation
     * dialog comes first; otherwise the system prompt is requested.
     */
    private fun requestPermission() {
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response!
                showPermissionRationaleDialog()
            } else {
                // No explanation needed, we can request the permission.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // The user's answer comes back asynchronously in onRequestPermissionsResult
                    // with code 90.
                    requestPermissions(arrayOf<String>(Manifest.permission.CALL_PHONE), callPermissionRequestCode);
                }
            }
        } else {
            showCallDialog()
        }
    }
}
