/*
 * Shows a two-column grid of products for one category and pages through results fetched from an
 * API. onCreate reads the category and brand extras, registers local broadcast receivers for the
 * sort, filter and reset actions, starts a shimmer placeholder and sends the first page request.
 * Results come back through the ProductListListener callbacks, which all read the shared
 * SearchResult items cache. onFirstPageLoaded builds the adapter over that cache, while
 * onNextPageLoaded and onListReplaced only notify whatever adapter is already set, so those
 * notifications do nothing until a non-empty first page has arrived. Session expiry, messages and
 * empty results hide the shimmer and show a dialog, a snackbar or the empty view.
 */
package com.renrenex.inorbit.activity.onlineshopping

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.sort.ProductAdapter
import app.api.callback.ApiRequestSender
import app.api.callback.ProductListListener
import app.config.AppConstants
import app.product.model.SearchResult
import app.product.filter.ProductFilter
import app.product.filter.ProductListRequest
import app.state.User
import app.shop.listeners.ApplyFilterReceiver
import app.shop.listeners.InfiniteScrollListener
import app.shop.listeners.ProductListSortClickListener
import app.shop.listeners.ProductListFilterClickListener
import app.shop.listeners.ProductListRestartListener
import app.shop.listeners.ProductListSpanLookup
import app.shop.listeners.ResetFilterReceiver
import app.shop.listeners.SortChangeReceiver
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.GsonBuilder
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.CustomButton
import com.renrenex.inorbit.fragment.shopping.FilterDFragment
import com.renrenex.inorbit.fragment.shopping.SortingDFragment
import kotlinx.android.synthetic.main.activity_product_list.*
import kotlinx.android.synthetic.main.dialog_confirm.view.*

class ProductListActivity : AppCompatActivity(), ProductListListener{

    // Count of unique products already shown. It is set from SearchResult's items cache after each
    // load and read when the next page arrives.
    var shownCount = 0

    // These values, together with page, are serialized into the first request in onCreate;
    // sortType starts as popular and every filter parameter starts empty.
    var catId = ""
    var catName = ""
    var page = 1
    var sortType = "popular"
    var catType = ""
    var brandParam = ""
    var colorParam = ""
    var sizeParam = ""
    var materialParam = ""
    var priceRangeParam = ""
    var discountRangeParam = ""

    // Set from the same intent extra as brandParam in onCreate; nothing in this class writes it
    // again.
    var brandParamCopy = ""

    // Each receiver is built with this activity and registered with LocalBroadcastManager in
    // onCreate under its own action constant.
    val sortChangeReceiver: BroadcastReceiver = SortChangeReceiver(this)

    val resetFilterReceiver: BroadcastReceiver = ResetFilterReceiver(this)

    val applyFilterReceiver: BroadcastReceiver = ApplyFilterReceiver(this)

    // The shimmer is stopped first so the placeholder does not keep running behind the login
    // dialog.
    override fun onSessionExpired() {
        shimmer_view_container.stopShimmer()
        shimmer_view_container.setVisibility(View.GONE)
        showSessionExpiredDialog();
    }

    // The empty view is hidden as well, so the snackbar message replaces the empty state.
    override fun onMessage(message: String) {
        shimmer_view_container.stopShimmer()
        shimmer_view_container.setVisibility(View.GONE)
        llNothing.setVisibility(View.GONE)
        showSnackbar(message)
    }

    override fun onNextPageLoaded() {
        rvProList.adapter?.notifyDataSetChanged()
        // The call gets the count from before this page plus one, because shownCount is updated
        // only afterwards. With 20 shown it gets 21, then shownCount becomes the new size, say 40.
        rvProList.scrollToPosition(shownCount + 1)
        shownCount = SearchResult.getItemsCache().size
    }

    fun showSnackbar(message: String) {
        // The snackbar is anchored on the product list, and its background and text colors come
        // from app resources.
        val sb = Snackbar.make(rvProList, message, Snackbar.LENGTH_SHORT)
        val sbView = sb.getView()
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view))
        (sbView.findViewById(R.id.snackbar_text) as TextView).setTextColor(ContextCompat.getColor(this, R.color.sb_title))
        sb.show()
    }

    // This is the only callback that sets an adapter, and only when the cache has items. On an
    // empty result shownCount keeps its earlier value and only the empty view is shown.
    override fun onFirstPageLoaded() {
        shimmer_view_container.stopShimmer()
        shimmer_view_container.setVisibility(View.GONE)
        btnFilter.setVisibility(View.VISIBLE)
        btnSort.setVisibility(View.VISIBLE)
        if (SearchResult.getItemsCache().size != 0) {
            val adapter = ProductAdapter(SearchResult.getItemsCache())
            rvProList.setAdapter(adapter)
            llNothing.setVisibility(View.GONE)
            shownCount = SearchResult.getItemsCache().size
        } else {
            llNothing.setVisibility(View.VISIBLE)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        setSupportActionBar(toolbar)
        val actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The extras are platform-typed strings assigned to non-null properties, so the launching
        // intent must supply all four.
        catId = intent.getStringExtra("catID")
        catName = intent.getStringExtra("catName")
        catType = intent.getStringExtra("catType")
        brandParam = intent.getStringExtra("brandParam")
        brandParamCopy = brandParam

        toolbar.setTitle(catName)

        // Each row has two spans, and ProductListSpanLookup decides how many spans each position
        // takes.
        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.setSpanSizeLookup(ProductListSpanLookup());
        llNothing.setVisibility(View.GONE)
        rvProList.setLayoutManager(gridLayoutManager);
        rvProList.setHasFixedSize(true);

        LocalBroadcastManager.getInstance(this).registerReceiver(sortChangeReceiver, IntentFilter(AppConstants.sortSelectedAction));
        LocalBroadcastManager.getInstance(this).registerReceiver(applyFilterReceiver, IntentFilter(AppConstants.filterSelectedAction));
        LocalBroadcastManager.getInstance(this).registerReceiver(resetFilterReceiver, IntentFilter(AppConstants.clearSelectedAction));

        // The shimmer shows and the filter and sort buttons stay hidden until the first response.
        // Only onFirstPageLoaded makes the buttons visible again.
        shimmer_view_container.startShimmer()
        shimmer_view_container.setVisibility(View.VISIBLE)
        btnFilter.setVisibility(View.GONE)
        btnSort.setVisibility(View.GONE)

        // The request carries the User singleton's session id, catId, the filter serialized as a
        // pretty-printed JSON string and the page number as text, which is 1 here.
        ApiRequestSender().fetchProductFilter(false, false, this, ProductListRequest(User.getInstance().sessionId, catId, GsonBuilder().setPrettyPrinting().create().toJson(ProductFilter(sortType, brandParam, catType, colorParam, sizeParam, materialParam, priceRangeParam, discountRangeParam)).toString(), page.toString()))

        // The InfiniteScrollListener gets this activity, and onNextPageLoaded is the callback for
        // appended pages.
        setupScrollListener()

        btnSort.setOnClickListener(ProductListSortClickListener(this))
        btnFilter.setOnClickListener(ProductListFilterClickListener(this))
    }


    // The toolbar's up arrow ends the activity instead of going to a parent screen.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.getItemId() == android.R.id.home) {
            finish()
            return true
        } else
            return super.onOptionsItemSelected(item)
    }

    fun setupScrollListener() {
        rvProList.addOnScrollListener(InfiniteScrollListener(this))
    }

    // Clearing the recycled view pool drops views bound to the earlier contents before the adapter
    // is notified. Unlike onNextPageLoaded it does not scroll, and it makes the list visible
    // again. On an empty cache it shows the empty view and leaves shownCount and the list as they
    // were.
    override fun onListReplaced() {
        shimmer_view_container.stopShimmer()
        shimmer_view_container.setVisibility(View.GONE)
        if (SearchResult.getItemsCache().size != 0) {
            rvProList.recycledViewPool.clear();
            llNothing.setVisibility(View.GONE)
            shownCount = SearchResult.getItemsCache().size
            rvProList.adapter?.notifyDataSetChanged()
            rvProList.setVisibility(View.VISIBLE)
        } else {
            llNothing.setVisibility(View.VISIBLE)
        }
    }


    //show session expired dialog
    fun showSessionExpiredDialog() {
        // The dialog has only a positive button, and its Login action is handled by
        // ProductListRestartListener.
        val builder = AlertDialog.Builder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null)
        val title: TextView = dialogView.tvConfirm
        val msg: TextView = dialogView.tvConfirm2
        title.text = "Session Expired."
        msg.text = "Please login."

        builder.setView(dialogView)
        builder.setPositiveButton("Login", ProductListRestartListener(this))
        builder.create().show()
    }

    //show filter dialog
    fun showFilterDialog() {
        // A new FilterDFragment is created on each call and shown under the tag filter.
        val filterSheet = FilterDFragment()
        filterSheet.show(supportFragmentManager, "filter")

    }

    //show sort dialog
    fun showSortDialog() {
        // Like the filter sheet, a fresh SortingDFragment is shown each time, under the tag sort.
        val sortSheet = SortingDFragment()
        sortSheet.show(supportFragmentManager, "sort")
    }



}
