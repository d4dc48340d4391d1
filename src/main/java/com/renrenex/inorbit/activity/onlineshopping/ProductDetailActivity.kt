/*
 * Shows one product fetched by id. onCreate reads the "proID" extra, shows a loading dialog and
 * asks ApiRequestSender for the product's details, passing this activity as the ApiListener that
 * receives the result. On onSuccess the dialog closes and bindProductDetails copies fields from
 * the shared Product singleton into the views, fills the size list, detail text and image slider,
 * and attaches the button listeners. onError2 and onSessionExpired also close the dialog, then
 * open dialogs whose buttons hand control to listener objects built with this activity. Product
 * data is never passed in, so binding depends on the fetch having filled Product.getInstance()
 * first.
 */
package com.renrenex.inorbit.activity.onlineshopping

import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity

import android.graphics.Paint
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.design.widget.Snackbar
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.base.res.ViewIds
import app.sort.ProductSliderAdapter
import app.sort.SizeAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.api.callback.picasso
import app.config.AppConstants
import app.product.model.ProductRequest
import app.product.model2.Product
import app.state.User
import app.shop.listeners.DelayedLoadClickListener
import app.shop.listeners.SizeGuideClickListener
import app.shop.listeners.BuyNowClickListener
import app.shop.listeners.FinishActivityClickListener
import app.shop.listeners.NoOpClickListener
import app.shop.listeners.OpenUrlClickListener
import app.shop.listeners.ProductDetailRestartListener
import app.shop.listeners.RequestPassthrough
import app.shop.listeners.ProductSizeSpanSizeLookup
import app.presenter.LoadingDialog

import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.CustomButton
import com.renrenex.inorbit.custom.RegularFontTV
import com.renrenex.inorbit.fragment.SizeGuidesDFragment
import com.squareup.picasso.RequestCreator

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager
import me.relex.circleindicator.CircleIndicator

/**
 * Implementing ApiListener lets the request sender report each outcome back through onSuccess,
 * onError2, onSessionExpired or onComplete.
 */
class ProductDetailActivity : AppCompatActivity(), ApiListener {

    /**
     * Created in onCreate. The callbacks use ?. so a callback that ran before then would skip the
     * dialog instead of throwing.
     */
    var presenter: LoadingDialog? = null
    /**
     * Empty until onCreate copies the "proID" extra into it. It is then sent in the
     * ProductRequest.
     */
    var productId: String = ""

    /**
     * Closes the loading dialog first so the login prompt is not shown beneath the spinner.
     */
    override fun onSessionExpired() {
        presenter?.dismissDialog()
        showSessionExpiredDialog()
    }

    /**
     * Accept hands the activity to OpenUrlClickListener. Cancel uses NoOpClickListener, so the
     * dialog only closes.
     */
    fun showDisclaimerDialog()
    {
        val builder = AlertDialog.Builder(this)
        val confirmLayout = LayoutInflater.from(this).inflate(R.layout.dialog_shop_confirm, null)
        val tvConfirm = confirmLayout.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.text = "Disclaimer"
        val tvConfirm2 = confirmLayout.findViewById<TextView>(R.id.tvConfirm2)
        tvConfirm2.text = "You are just one step away to complete your shopping. You will be re-directed to www.fynd.com who is powering Sample Shop Online. Please read below T&C and accept to continue."
        val tvConfirm4 = confirmLayout.findViewById<TextView>(R.id.tvConfirm4)
        tvConfirm4.text = "Terms and Conditions"
        val tvConfirm3 = confirmLayout.findViewById<TextView>(R.id.tvConfirm3)
        tvConfirm3.text = "At your request, you are being redirected to a third party website. Please read and agree with the disclaimer before proceeding further. Sample Retail Co. does not control and /or endorse such websites and bears no responsibility for any transactions therein and/or for their contents. Any action taken or obligation created voluntarily by the person(s) accessing such websites shall be directly between such persons and the owner of such websites and Sample Retail Co. shall not be responsible directly or indirectly for such action so taken. Thank you for visiting www.sample.example\""
        builder.setView(confirmLayout)
        builder.setPositiveButton("Accept", OpenUrlClickListener(this))
        builder.setNegativeButton("Cancel", NoOpClickListener)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The message goes into the error dialog, which offers Retry or Cancel.
     */
    override fun onError2(message: String) {
        presenter?.dismissDialog()
        showErrorDialog(message)
    }

    override fun onComplete() {

    }

    // One "key : value" line per product detail entry
    fun buildDetailText(): String {
        var value = ""
        // Reads description[1], so the product must have at least two description entries. With
        // entries Fabric=Cotton and Fit=Slim the result is "Fabric : Cotton\nFit : Slim".
        for (entry in Product.getInstance().description[1].details) {
            Log.i("Values", entry.key + " : " + entry.value)
            // The first entry starts the text, and later entries are prefixed with "\n", so the
            // result never starts with a blank line.
            if (value == "")
            {
                value = entry.key + " : " + entry.value
            }else{
                value = value + "\n" + entry.key + " : " + entry.value
            }
        }
        return value
    }

    fun bindProductDetails() {

        // All values are read from the singleton at call time, so this must run after the fetch
        // has filled it.
        findViewById<BoldFontTV>(ViewIds.tvLocation).text = Product.getInstance().productName
        findViewById<RegularFontTV>(ViewIds.tvProDes).text = Product.getInstance().brand
        findViewById<BoldFontTV>(ViewIds.tvPrice).text =  AppConstants.rupeeSymbol + " " + Product.getInstance().priceEffective
        // A null or empty discount hides both the old price and the discount. Otherwise the marked
        // price is shown struck through beside the discount, for example "₹ 1999" crossed out and
        // "40% OFF".
        if (Product.getInstance().discount == null || Product.getInstance().discount.isEmpty()) {
            findViewById<RegularFontTV>(ViewIds.tvOldPrice).visibility = View.GONE
            findViewById<RegularFontTV>(ViewIds.tvDiscount).visibility = View.GONE
        } else {
            findViewById<RegularFontTV>(ViewIds.tvOldPrice).text = AppConstants.rupeeSymbol +  " " + Product.getInstance().priceMarked
            findViewById<RegularFontTV>(ViewIds.tvDiscount).text = Product.getInstance().discount
            // OR-ing the flag adds strike-through and keeps whatever paint flags the view already
            // had.
            findViewById<RegularFontTV>(ViewIds.tvOldPrice).paintFlags = findViewById<RegularFontTV>(ViewIds.tvOldPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // The RequestPassthrough function is passed as loadImage's hook and gets the Picasso
        // request before the placeholder is added.
        loadImage(findViewById<ImageView>(ViewIds.ivBrand), Product.getInstance().logo.url, RequestPassthrough)
        // One span in horizontal orientation lays the sizes out in a single scrolling row.
        // ProductSizeSpanSizeLookup decides how many spans each cell takes.
        val mLayoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        mLayoutManager.setSpanSizeLookup(ProductSizeSpanSizeLookup())
        findViewById<RecyclerView>(ViewIds.rvSize).setLayoutManager(mLayoutManager)
        findViewById<RecyclerView>(ViewIds.rvSize).setHasFixedSize(true)
        // When there are no sizes, the list is hidden and never gets an adapter.
        if (Product.getInstance().sizes.size == 0) {
            findViewById<RecyclerView>(ViewIds.rvSize).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(ViewIds.rvSize).adapter = SizeAdapter(Product.getInstance().sizes)
        }

        // Index 0 is read without a check, so the first description entry is assumed present.
        findViewById<BoldFontTV>(ViewIds.tvStyleNoteTitle).text = Product.getInstance().description[0].title
        findViewById<RegularFontTV>(ViewIds.tvStyleDes).text = Product.getInstance().description[0].text

        // Shows "Not available" when the second description entry has no details, so the field is
        // never left blank.
        if (Product.getInstance().description[1] != null && Product.getInstance().description[1].details.size != 0) {

            findViewById<RegularFontTV>(ViewIds.tvDetail).text = buildDetailText()
        } else {
            findViewById<RegularFontTV>(ViewIds.tvDetail).text = "Not available"
        }
        setupImageSlider()

        // The size-guide link is wired only when the chart has sizes. Otherwise both the guide
        // label and its description are hidden.
        if (Product.getInstance().sizeChart.sizes != null && !Product.getInstance().sizeChart.sizes.isEmpty()) {
            findViewById<BoldFontTV>(ViewIds.tvCatTit2).setOnClickListener(SizeGuideClickListener(this))
        } else {
            findViewById<RegularFontTV>(ViewIds.tvCatDes).visibility = View.GONE
            findViewById<BoldFontTV>(ViewIds.tvCatTit2).visibility = View.GONE
        }

        findViewById<CustomButton>(ViewIds.btnBuyNow).setOnClickListener(BuyNowClickListener(this))

    }

    /**
     * Blanks every bound text view so nothing shows while the fetch is still loading.
     * bindProductDetails later fills them.
     */
    fun clearViews() {
        findViewById<BoldFontTV>(ViewIds.tvLocation).text = ""
        findViewById<RegularFontTV>(ViewIds.tvProDes).text = ""
        findViewById<RegularFontTV>(ViewIds.tvOldPrice).text = ""
        findViewById<RegularFontTV>(ViewIds.tvDiscount).text = ""
        findViewById<BoldFontTV>(ViewIds.tvStyleNoteTitle).text = ""
        findViewById<RegularFontTV>(ViewIds.tvStyleDes).text = ""
        findViewById<RegularFontTV>(ViewIds.tvCatDes).text = ""
        findViewById<BoldFontTV>(ViewIds.tvCatTit2).text = ""
        findViewById<RegularFontTV>(ViewIds.tvDetail).text = ""
        findViewById<BoldFontTV>(ViewIds.tvPrice).text = ""
    }

    fun setupImageSlider() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Header height follows the first image's "width:height" aspect ratio
        val aspectRatio = Product.getInstance().images[0].aspectRatio
        val ratioSplit = aspectRatio.split(":")
        val ratio = ratioSplit[0].toDouble() / (ratioSplit[1].toDouble())
        val width = displayMetrics.widthPixels
        // For "3:4" the ratio is 0.75, so a 1080 px wide screen gives a 1440 px header. toInt
        // truncates any fraction.
        val height = displayMetrics.widthPixels.toDouble() / ratio
        // Replacing the layout params sets both width and height, so the header matches the screen
        // width exactly.
        findViewById<CollapsingToolbarLayout>(ViewIds.ctl).layoutParams = AppBarLayout.LayoutParams(width, height.toInt())
        val adapter = ProductSliderAdapter(this, Product.getInstance().images)

        findViewById<AutoScrollViewPager>(ViewIds.vpProductDetail)!!.adapter = adapter
        // The indicator is bound after the adapter is set, so it can count the pages.
        findViewById<CircleIndicator>(ViewIds.vpIndicator)!!.setViewPager(findViewById<AutoScrollViewPager>(ViewIds.vpProductDetail))
    }

    fun showSizeGuide() {
        // The "size" tag names the fragment in the support fragment manager.
        SizeGuidesDFragment().show(supportFragmentManager, "size")
    }

    fun showSnackbar(message: String) {
        // The snackbar is anchored to the style-note title, so that view must already be in the
        // layout.
        val sb = Snackbar.make(findViewById<BoldFontTV>(ViewIds.tvStyleNoteTitle), message, Snackbar.LENGTH_SHORT)

        val sbView = sb.view
        // The colours are set on the snackbar's own view and its standard text view after it is
        // created.
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view))
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this, R.color.sb_title))
        sb.show()
    }

    fun showErrorDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        val confirmLayout = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)
        val tvConfirm = confirmLayout.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.text = "Connection error."
        val tvConfirm2 = confirmLayout.findViewById<TextView>(R.id.tvConfirm2)
        tvConfirm2.text = message
        builder.setView(confirmLayout)
        // Retry goes to DelayedLoadClickListener and Cancel to FinishActivityClickListener, both
        // built with this activity.
        builder.setPositiveButton("Retry", DelayedLoadClickListener(this))
        builder.setNegativeButton("Cancel", FinishActivityClickListener(this))
        val dialog = builder.create()
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before clearViews or any findViewById call, or those lookups
        // return nothing.
        setContentView(R.layout.activity_product_details)
        setSupportActionBar(findViewById(ViewIds.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        clearViews()
        presenter = LoadingDialog(this)
        // The "proID" extra must be present, because productId is a non-null String.
        productId = intent.getStringExtra("proID")
        // The loading dialog stays up until onSuccess, onError2 or onSessionExpired dismisses it.
        // onComplete leaves it alone.
        presenter?.showDialog()
        // The session id comes from the User singleton, so a stale session leads to the
        // onSessionExpired path.
        ApiRequestSender().fetchProductDetail(this, ProductRequest(User.getInstance().sessionId, productId))
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId
        // The toolbar's up arrow closes this screen instead of returning to a parent activity.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog closes before binding, so it is gone on both outcomes.
     */
    override fun onSuccess() {
        presenter?.dismissDialog()
        // If the singleton is still null, only a snackbar is shown and the views stay blank from
        // clearViews.
        if (Product.getInstance() != null) {
            bindProductDetails()
        } else {
            showSnackbar("Error finding products")
        }
    }

    /**
     * Login is the only button, so the user cannot stay on this screen past the prompt.
     * ProductDetailRestartListener receives the activity.
     */
    fun showSessionExpiredDialog() {
        val builder = AlertDialog.Builder(this)
        val confirmLayout = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)
        val tvConfirm = confirmLayout.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.text = "Session Expired."
        val tvConfirm2 = confirmLayout.findViewById<TextView>(R.id.tvConfirm2)
        tvConfirm2.text = "Please login."
        builder.setView(confirmLayout)
        builder.setPositiveButton("Login", ProductDetailRestartListener(this))
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The caller's request function can change the Picasso request. The launcher icon is then set
     * as placeholder and the image is loaded into imageView.
     */
    fun loadImage(imageView: ImageView, path: String, request: (RequestCreator) -> RequestCreator) {
        // picasso here is an extension on the view's Context, so the Picasso instance follows that
        // context.
        val creator = imageView.context.picasso.load(path)
        request(creator).placeholder(R.mipmap.ic_launcher).into(imageView)
    }

}
