/*
 * Shows a spa's detail screen. It requests the detail for the store id passed in the intent, shows
 * a loading dialog while it waits, and fills the views from the shared detail model once the
 * request succeeds. The activity is its own ApiListener: onSuccess fills the header, text, photo
 * list and menu list, while onError2 and onSessionExpired close the loader and offer a retry or
 * login dialog. A phone call goes through requestPermission, then onRequestPermissionsResult, then
 * a confirm dialog, and separate listener classes receive this activity to act on button presses.
 * contactNumber is only set after a successful load, so a call dialog opened earlier shows it
 * empty.
 */
package com.renrenex.inorbit.activity.directorydetail

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.adapter.PhotoAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.state.User
import app.store.service.ServiceRequest
import app.store.service.ServiceDetails as SpaDetailModel
import app.detail.listeners.SpaCallCancelListener
import app.detail.listeners.SpaPermissionDeniedCancelListener
import app.detail.listeners.SpaPermissionDeniedOkayListener
import app.detail.listeners.SpaDetailCallClickListener
import app.detail.listeners.SpaDetailCallDialogListener
import app.detail.listeners.SpaDetailDelayedLoadListener
import app.detail.listeners.SpaDetailFinishListener
import app.detail.listeners.SpaDetailPermissionListener
import app.detail.listeners.SpaDetailPicassoCallback
import app.detail.listeners.SpaDetailRestartListener
import app.detail.listeners.SpaDetailShareListener
import app.detail.listeners.SpaPhotoSpanLookup
import app.detail.listeners.SpaDetailReviewListener
import app.detail.listeners.SpaDetailBookCabListener
import app.detail.listeners.SpaMenuSpanLookup
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_spa_details.*

class SpaDetailActivity: AppCompatActivity(), ApiListener {

    // Filled from the "storeId" intent extra in onCreate and sent with the user's session id in
    // the detail request.
    var storeId = ""
    // Created and shown in onCreate before the request goes out, so that each response callback
    // can dismiss it.
    var presenter: LoadingDialog? = null
    // Empty until setupSpaDetails copies the contact number from the detail model; the call
    // confirm dialog shows this value.
    private var contactNumber = ""
    // Matched in onRequestPermissionsResult so that only the result of this CALL_PHONE request is
    // handled.
    val callPermissionRequestCode = 90

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spa_details)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter = LoadingDialog(this)
        this.storeId = intent.getStringExtra("storeId")
        // The loader is shown before the fetch because the response arrives later through
        // onSuccess, onError2 or onSessionExpired on this activity.
        presenter?.showDialog()
        ApiRequestSender().fetchSpaDetail(this, ServiceRequest(User.getInstance().sessionId, this.storeId))
        // The relative variant puts each icon at the start side, so it moves to the right in
        // right-to-left layouts.
        tvComnt.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_cmnt), null, null, null)
        btnBookCab.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_btn_cab), null, null, null)
        btnCall.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_btn_call), null, null, null)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when(item?.itemId) {
            // The up arrow enabled in onCreate closes this screen; other items fall through to the
            // default handling.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Runs only after a successful fetch, reading every value from the detail singleton that the
    // request filled in.
    private fun setupSpaDetails() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Header keeps an 800:274 aspect ratio across the full screen width
        val height = 274
        // For example, a 1080 px wide screen gives a factor of 800/274 ≈ 2.92, so the header is
        // 1080/2.92 ≈ 369.9 px tall, truncated to 369.
        val factor = 800 / height.toDouble()
        val imgWidth = width.toDouble()
        collapsingToolbarLayout.layoutParams = AppBarLayout.LayoutParams(width, (imgWidth / factor).toInt())
        // The load is asynchronous; the callback object receives this activity to react when the
        // image finishes or fails.
        Picasso.with(this)
                .load(SpaDetailModel.getInstance().storeImage)
                .into(ivBrandDetails, SpaDetailPicassoCallback(this))
        tvLocation.text = SpaDetailModel.getInstance().name
        tvAboutDes.text = SpaDetailModel.getInstance().about
        tvOpenClose.text = SpaDetailModel.getInstance().time
        tvCatDes.text = SpaDetailModel.getInstance().services
        // Cached here so the call dialog can read it without going back to the model.
        this.contactNumber = SpaDetailModel.getInstance().contactNo
        btnCall.setOnClickListener(SpaDetailCallClickListener(this))
        btnBookCab.setOnClickListener(SpaDetailBookCabListener(this))
        btnReview.setOnClickListener(SpaDetailReviewListener(this))
        btnShare.setOnClickListener(SpaDetailShareListener(this))
    }

    // With one span in a horizontal grid, the photos form a single row that scrolls sideways, and
    // SpaPhotoSpanLookup decides each item's span size.
    private fun setupPhotoList() {
        val spacing = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        rvPhotos.addItemDecoration(SpacingItemDecoration(spacing))
        val layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        layoutManager.spanSizeLookup = SpaPhotoSpanLookup()
        rvPhotos.layoutManager = layoutManager
        rvPhotos.setHasFixedSize(true)
        val photos = SpaDetailModel.getInstance().photo
        // An empty or null photo list leaves the RecyclerView without an adapter, so it shows
        // nothing.
        if(photos != null && photos.size != 0) {
            val adapter = PhotoAdapter(photos)
            rvPhotos.adapter = adapter
        }
    }

    // Mirrors setupPhotoList for the menu images, using SpaMenuSpanLookup for span sizes.
    private fun setupMenuList() {
        val spacing = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        rvMenu.addItemDecoration(SpacingItemDecoration(spacing))
        val layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        layoutManager.spanSizeLookup = SpaMenuSpanLookup()
        rvMenu.layoutManager = layoutManager
        rvMenu.setHasFixedSize(true)
        val menu = SpaDetailModel.getInstance().menuImage
        if(menu != null && menu.size != 0) {
            val adapter = PhotoAdapter(menu)
            rvMenu.adapter = adapter
        }
    }

    // The views are filled before the loader is dismissed, so the user never sees a half-empty
    // screen.
    override fun onSuccess() {
        setupSpaDetails()
        setupPhotoList()
        setupMenuList()
        presenter?.dismissDialog()
    }

    // Offers Retry or Cancel through showErrorDialog after the loader is closed.
    override fun onError2(msg: String) {
        presenter?.dismissDialog()
        showErrorDialog(msg)
    }

    override fun onSessionExpired() {
        // The !! relies on onCreate having created the presenter before any response can arrive.
        presenter!!.dismissDialog()
        showSessionExpiredDialog()
    }

    // All work is done in the success and failure callbacks, so there is nothing left to do here.
    override fun onComplete() {}

    // If CALL_PHONE is already granted, the confirm dialog opens. Otherwise the rationale dialog
    // opens when the system says to explain first, or a runtime request is made on Android M and
    // later. Below M, an ungranted permission leads to no action.
    internal fun requestPermission() {
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                showPermissionRationaleDialog()
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), callPermissionRequestCode)
            }
        } else {
            showCallConfirmDialog()
        }
    }

    // Only the first result is checked because only one permission is requested under this code.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if(requestCode == callPermissionRequestCode) {
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCallConfirmDialog()
            } else {
                // A denial after which no rationale should be shown is treated as "don't ask
                // again", and the user is sent toward settings instead of being asked again.
                if(isPermissionPermanentlyDenied()) {
                    showPermissionDeniedDialog()
                } else {
                    showPermissionRationaleDialog()
                }
            }
        }
    }

    // After a denial, shouldShowRequestPermissionRationale returns false when the user has chosen
    // not to be asked again.
    private fun isPermissionPermanentlyDenied() =
            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)

    // Lint's permission check is suppressed here; within this class, the dialog is only reached
    // once CALL_PHONE is found granted.
    @SuppressLint("MissingPermission")
    internal fun showCallConfirmDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Make a call?")
        alertDialogBuilder.setMessage("Contact number: " + contactNumber)
        alertDialogBuilder.setPositiveButton("Okay", SpaDetailCallDialogListener(this))
        alertDialogBuilder.setNegativeButton("Cancel", SpaCallCancelListener)
        alertDialogBuilder.show()
    }

    // Both buttons use listener objects that hold no reference to this activity.
    private fun showPermissionDeniedDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Permission denied")
        alertDialogBuilder.setMessage("Please go to setting and provide\npermission to make call")
        alertDialogBuilder.setPositiveButton("Okay", SpaPermissionDeniedOkayListener)
        alertDialogBuilder.setNegativeButton("Cancel", SpaPermissionDeniedCancelListener)
        alertDialogBuilder.show()
    }

    // Uses the dialog_confirm layout for the title and message; Retry hands this activity to a
    // delayed reload listener and Cancel to a finishing listener.
    fun showErrorDialog(message: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.dialog_confirm, null)
        val confirmTitle = view.findViewById(R.id.tvConfirm) as TextView
        val confirmMessage = view.findViewById(R.id.tvConfirm2) as TextView
        confirmTitle.text = "Connection error."
        confirmMessage.text = message
        alertDialogBuilder.setView(view)
        alertDialogBuilder.setPositiveButton("Retry", SpaDetailDelayedLoadListener(this))
        alertDialogBuilder.setNegativeButton("Cancel", SpaDetailFinishListener(this))
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    // Has only an Okay button; its listener receives this activity so it can continue the
    // permission flow.
    private fun showPermissionRationaleDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(AppConstants.noticeTitle)
        alertDialogBuilder.setMessage(AppConstants.callPermissionRationale)
        alertDialogBuilder.setPositiveButton("Okay", SpaDetailPermissionListener(this))
        alertDialogBuilder.show()
    }

    // Offers a Login button only, whose listener receives this activity.
    private fun showSessionExpiredDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.dialog_confirm, null)
        val confirmTitle = view.findViewById(R.id.tvConfirm) as TextView
        val confirmMessage = view.findViewById(R.id.tvConfirm2) as TextView
        confirmTitle.text = "Session Expired."
        confirmMessage.text = "Please login."
        alertDialogBuilder.setView(view)
        alertDialogBuilder.setPositiveButton("Login", SpaDetailRestartListener(this))
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    internal fun showSnackbar(msg: String) {
        // Anchored on tvCatDes, which the Snackbar uses to find a parent layout to attach to.
        val snackbar = Snackbar.make(tvCatDes, msg, Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view))
        // snackbar_text is the design library's id for the Snackbar's message view, recoloured
        // here to match the app theme.
        val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this, R.color.sb_title))
        snackbar.show()
    }

    // Returns true only when the given permission is currently granted to this app.
    internal fun hasPermission(permission: String) =
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    // Adds gapSize on all four sides of each item, so neighbouring items end up 2 × gapSize apart;
    // with a gap of 8 px they are 16 px apart, with 8 px at the list edges.
    internal inner class SpacingItemDecoration(private val gapSize: Int): RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = gapSize
            outRect.right = gapSize
            outRect.bottom = gapSize
            outRect.top = gapSize
        }
    }
}
