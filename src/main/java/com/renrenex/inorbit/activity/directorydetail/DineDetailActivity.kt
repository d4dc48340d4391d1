/*
 * Shows one restaurant's detail screen: onCreate puts up a loading dialog and sends a detail
 * request for the intent's store id, with this activity as the ApiListener. On success the shared
 * RestaurantDetails singleton is read to fill the header, the texts and two horizontal image
 * strips, and the dialog is dismissed. On session expiry or error the dialog is dismissed and a
 * dialog offers login, or retry and cancel. Calls go through a runtime CALL_PHONE check:
 * requestPermission and onRequestPermissionsResult lead to the confirm-call dialog, a rationale
 * dialog or a go-to-settings dialog. contactNumber is filled only by bindDetails, so the call
 * dialog shows the number only after a successful load.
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
import app.detail.listeners.DineCallCancelListener
import app.detail.listeners.DineCallDialogListener
import app.detail.listeners.DineCallPermissionDialogListener
import app.detail.listeners.DineDetailCallClickListener
import app.detail.listeners.DineDetailDelayedLoadListener
import app.detail.listeners.DineDetailFinishListener
import app.detail.listeners.DineDetailPicassoCallback
import app.detail.listeners.DineDetailRestartListener
import app.detail.listeners.DineMenuSpanLookup
import app.detail.listeners.DineBookCabClickListener
import app.detail.listeners.DineShareClickListener
import app.detail.listeners.DineReviewClickListener
import app.detail.listeners.DinePermissionDeniedCancelListener
import app.detail.listeners.DinePermissionDeniedOkayListener
import app.detail.listeners.DinePhotoSpanLookup
import app.adapter.PhotoAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.state.User
import app.store.restaurant.RestaurantDetails
import app.store.restaurant.RestaurantRequest
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_dine_details.*

class DineDetailActivity : AppCompatActivity(), ApiListener {

    // Created in onCreate before the request goes out, so every ApiListener callback can dismiss
    // it; onSessionExpired dereferences it with !!.
    var presenter: LoadingDialog? = null
    var storeId = ""
    // Passed to requestPermissions; onRequestPermissionsResult ignores any result whose code
    // differs, so both sides must use this field.
    val callPermissionRequestCode = 90
    // Set from RestaurantDetails in bindDetails and read by showCallDialog for the dialog text.
    private var contactNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dine_details)

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        presenter = LoadingDialog(this)

        // The launching intent must carry a "storeId" string extra; it is sent together with the
        // session id in the request below.
        storeId = intent.getStringExtra("storeId")

        // Raised before the request is sent, so it is already showing when any callback tries to
        // dismiss it.
        presenter?.showDialog()

        ApiRequestSender()
                .fetchDineDetail(this, RestaurantRequest(User.instance.sessionId, storeId))

        // The relative variant places the icon at the start edge, which is the right side in RTL
        // layouts.
        tvComnt.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.ic_cmnt),
                null,
                null,
                null
        )

        btnBookCab.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.ic_btn_cab),
                null,
                null,
                null
        )

        btnCall.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.ic_btn_call),
                null,
                null,
                null
        )
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the toolbar's up arrow is handled, and it simply finishes this activity.
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Only answers to the call permission request are handled here.
        if (requestCode == callPermissionRequestCode) {
            // An empty grantResults array, which the system returns when the request is
            // interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCallDialog()
            } else {
                // After a denial, shouldShowRequestPermissionRationale returning false means the
                // user chose not to be asked again, so only the settings dialog can help;
                // otherwise the rationale is shown again.
                if (isPermanentlyDenied()) {
                    showPermissionDeniedDialog()
                } else {
                    showPermissionRationale()
                }
            }
        }
    }

    // Also true before the permission was ever requested, so the answer only means "permanently
    // denied" when read right after a denial, as onRequestPermissionsResult does.
    fun isPermanentlyDenied(): Boolean =
            !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CALL_PHONE
            )

    fun hasPermission(permission: String): Boolean =
            ContextCompat.checkSelfPermission(
                    this,
                    permission
            ) == PackageManager.PERMISSION_GRANTED

    // If the permission is already granted, the confirm dialog opens at once. After an earlier
    // denial the rationale comes first. Otherwise the system prompt is shown, and its answer
    // arrives in onRequestPermissionsResult.
    fun requestPermission() {
        if (!hasPermission(Manifest.permission.CALL_PHONE)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CALL_PHONE
                    )
            ) {
                showPermissionRationale()
            } else {
                // Activity.requestPermissions exists only from API 23, so below that no request is
                // issued from this branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(
                            arrayOf(Manifest.permission.CALL_PHONE),
                            callPermissionRequestCode
                    )
                }
            }
        } else {
            showCallDialog()
        }
    }

    override fun onComplete() {

    }

    // Details are bound and both strips built before the loading dialog is dismissed.
    override fun onSuccess() {
        bindDetails()
        setupPhotoList()
        setupMenuList()
        presenter?.dismissDialog()
    }

    fun bindDetails() {

        val displayMetrics = DisplayMetrics()

        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Keep the header at an 800:274 aspect ratio
        val ratio = 800.0 / 274.0
        // Height follows the screen width: 1080 px wide gives 1080 / (800 / 274) = 369.9,
        // truncated by toInt to 369 px.
        val height = displayMetrics.widthPixels / ratio
        val newWidth = displayMetrics.widthPixels

        // The collapsing toolbar gets the full screen width and the derived height.
        collapsingToolbarLayout.layoutParams = AppBarLayout.LayoutParams(
                newWidth,
                height.toInt()
        )

        Picasso.with(this)
                .load(RestaurantDetails.instance.storeImage)
                .into(
                        ivBrandDetails,
                        DineDetailPicassoCallback(this)
                )

        tvLocation.text = RestaurantDetails.instance.name
        tvAboutDes.text = RestaurantDetails.instance.about
        tvOpenClose.text = RestaurantDetails.instance.time
        tvCatDes.text = RestaurantDetails.instance.cuisines
        tvSpeciality.text = RestaurantDetails.instance.speciality

        contactNumber = RestaurantDetails.instance.contactNo

        // Listeners are attached only after a successful load, so these buttons do nothing before
        // the details arrive.
        btnCall.setOnClickListener(DineDetailCallClickListener(this))
        btnBookCab.setOnClickListener(DineBookCabClickListener(this))
        btnReview.setOnClickListener(DineReviewClickListener(this))
        btnShare.setOnClickListener(DineShareClickListener(this))

    }

    // One span in horizontal orientation makes the menu images a single row that scrolls sideways.
    fun setupMenuList() {

        val spacing = resources.getDimensionPixelSize(R.dimen.recycle_spacing)

        // Each call adds one more decoration, so running this twice on the same view would double
        // the gaps.
        rvMenu.addItemDecoration(SpacingItemDecoration(spacing))

        val layoutManager = GridLayoutManager(
                this,
                1,
                GridLayoutManager.HORIZONTAL,
                false
        )

        layoutManager.spanSizeLookup = DineMenuSpanLookup()

        rvMenu.layoutManager = layoutManager
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relaying itself out on them.
        rvMenu.setHasFixedSize(true)

        // A null or empty list leaves the strip with a layout manager and decoration but no
        // adapter, so it shows no items.
        val urls = RestaurantDetails.instance.menuImage ?: return

        if (urls.isEmpty()) {
            return
        }

        val adapter = PhotoAdapter(urls)

        rvMenu.adapter = adapter
    }

    // Same setup as setupMenuList, but for the photo strip, with its own span lookup and the photo
    // URLs.
    fun setupPhotoList() {

        val spacing = resources.getDimensionPixelSize(R.dimen.recycle_spacing)

        rvPhotos.addItemDecoration(SpacingItemDecoration(spacing))

        val layoutManager = GridLayoutManager(
                this,
                1,
                GridLayoutManager.HORIZONTAL,
                false
        )

        layoutManager.spanSizeLookup = DinePhotoSpanLookup()

        rvPhotos.layoutManager = layoutManager
        rvPhotos.setHasFixedSize(true)

        // A null or empty photo list leaves the strip without an adapter, so it stays empty.
        val urls = RestaurantDetails.instance.photo ?: return

        if (urls.isEmpty()) {
            return
        }

        val adapter = PhotoAdapter(urls)

        rvPhotos.adapter = adapter
    }

    // Reached from requestPermission and onRequestPermissionsResult once CALL_PHONE is granted;
    // the positive listener receives this activity, while the cancel listener is a shared object.
    @SuppressLint("MissingPermission")
    fun showCallDialog() {

        AlertDialog.Builder(this)
                .apply {
                    setTitle("Make a call?")
                    setMessage("Contact number: $contactNumber")
                    setPositiveButton(
                            "Okay",
                            DineCallDialogListener(this@DineDetailActivity)
                    )
                    setNegativeButton(
                            "Cancel",
                            DineCallCancelListener
                    )
                }.show()

    }

    // Shown when further prompts are blocked; both buttons use shared listener objects rather than
    // per-activity instances.
    fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this)
                .apply {
                    setTitle("Permission denied")
                    setMessage("Please go to setting and provide\npermission to make call")
                    setPositiveButton(
                            "Okay",
                            DinePermissionDeniedOkayListener
                    )
                    setNegativeButton(
                            "Cancel",
                            DinePermissionDeniedCancelListener
                    )
                }
                .show()

    }

    // Has only a positive button, whose listener receives this activity.
    fun showPermissionRationale() {
        AlertDialog.Builder(this)
                .apply {
                    setTitle(AppConstants.noticeTitle)
                    setMessage(AppConstants.callPermissionRationale)
                    setPositiveButton(
                            "Okay",
                            DineCallPermissionDialogListener(this@DineDetailActivity)
                    )
                }.show()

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
                    // the layout's two text views hold the heading and the detail line.
                    val dialogView =
                            LayoutInflater.from(this@DineDetailActivity).inflate(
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
                            DineDetailRestartListener(this@DineDetailActivity)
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
                            LayoutInflater.from(this@DineDetailActivity).inflate(
                                    R.layout.dialog_confirm,
                                    null
                            )

                    val tvConfirm = dialogView.findViewById(R.id.tvConfirm) as TextView
                    val tvConfirm2 = dialogView.findViewById(R.id.tvConfirm2) as TextView

                    tvConfirm.text = "Connection error."
                    tvConfirm2.text = message

                    setView(dialogView)
                    // Both the retry and cancel listeners receive this activity.
                    setPositiveButton(
                            "Retry",
                            DineDetailDelayedLoadListener(this@DineDetailActivity)
                    )
                    setNegativeButton(
                            "Cancel",
                            DineDetailFinishListener(this@DineDetailActivity)
                    )
                }
                .create()
                .show()
    }

    // Applies the same inset on all four sides, so neighbouring items sit 2 × spacing apart and
    // outer items sit one spacing from the edges: with 8 px, that is 16 px between items.
    inner class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing

        }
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
