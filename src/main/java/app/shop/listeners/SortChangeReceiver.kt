/*
 * Broadcast receiver on the product list screen that switches the sort order and reloads page 1,
 * keeping the current filters. The sort value arrives in the intent extra selectedSortValue. It is
 * stored on the activity, so later page loads from InfiniteScrollListener reuse it. It is then
 * sent in a Gson-serialized ProductFilter through fetchProductFilter.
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

// Applies the chosen sort value and reloads the first page of products.
class SortChangeReceiver (private val activity: ProductListActivity): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The sort value is read before any view changes, so the placeholder is shown only after a
        // value has been taken from the intent.
        val sortType: String = intent!!.getStringExtra("selectedSortValue")
        activity.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).startShimmer()
        activity.findViewById<FrameLayout>(ViewIds.shimmer_view_container).visibility = View.VISIBLE
        activity.findViewById<RecyclerView>(ViewIds.rvProList).visibility = View.GONE
        // The page restarts at 1 because a new sort order starts the list over, while the brand,
        // color, size, material and range parameters keep their earlier values.
        activity.page = 1
        activity.sortType = sortType
        val filter = ProductFilter(activity.sortType, activity.brandParam, activity.catType,
                activity.colorParam, activity.sizeParam, activity.materialParam,
                activity.priceRangeParam, activity.discountRangeParam)
        val gson = GsonBuilder().setPrettyPrinting().create()
        val jsonFilter: String = gson.toJson(filter)
        ApiRequestSender().fetchProductFilter(false, true, activity,
                ProductListRequest(User.instance.sessionId, activity.catId, jsonFilter, activity.page.toString()))
    }
}
