/*
 * Broadcast receiver on the product list screen that clears every filter parameter and requests
 * page 1 again. It shows the shimmer placeholder, hides the list and blanks the six parameters. It
 * then sends a ProductFilter built from those parameters, plus the kept sortType and catType, as
 * Gson JSON to fetchProductFilter.
 */
package app.shop.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import app.api.callback.ApiRequestSender
import app.product.filter.ProductFilter
import app.product.filter.ProductListRequest
import app.base.res.ViewIds
import app.state.User
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.GsonBuilder
import com.renrenex.inorbit.activity.onlineshopping.ProductListActivity

// Clears all filter values and reloads the first page of products.
class ResetFilterReceiver(private val activity: ProductListActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).startShimmer()
        activity.findViewById<FrameLayout>(ViewIds.shimmer_view_container).visibility = View.VISIBLE
        activity.findViewById<RecyclerView>(ViewIds.rvProList).visibility = View.GONE
        // Unlike ApplyFilterReceiver, this receiver does not refill brand from brandParamCopy, so
        // the request goes out with an empty brand, and it leaves the selected flags in
        // SearchResult.filtersCache unchanged.
        activity.brandParam = ""
        activity.colorParam = ""
        activity.sizeParam = ""
        activity.materialParam = ""
        activity.priceRangeParam = ""
        activity.discountRangeParam = ""
        activity.page = 1
        val filter = ProductFilter(activity.sortType, activity.brandParam, activity.catType,
                activity.colorParam, activity.sizeParam, activity.materialParam,
                activity.priceRangeParam, activity.discountRangeParam)
        val gson = GsonBuilder().setPrettyPrinting().create()
        val jsonFilter: String = gson.toJson(filter)
        ApiRequestSender().fetchProductFilter(false, true, activity,
                ProductListRequest(User.instance.sessionId, activity.catId, jsonFilter, activity.page.toString()))
    }
}
