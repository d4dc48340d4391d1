/*
 * Broadcast receiver on the product list screen that re-runs the product query with the user's
 * filter choices. On each broadcast it shows the shimmer placeholder, hides the list, resets the
 * page to 1 and blanks all six filter parameters. It then rebuilds those parameters from the
 * shared SearchResult.filtersCache. An empty brand falls back to the activity's brandParamCopy.
 * The parameters, with the activity's sortType and catType, become a ProductFilter that Gson turns
 * into JSON and ApiRequestSender.fetchProductFilter sends along with the session id, catId and
 * page.
 */
package app.shop.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.api.callback.ApiRequestSender
import app.product.filter.ProductFilter
import app.product.filter.ProductListRequest
import app.product.model.SearchResult
import app.base.res.ViewIds
import app.state.User
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.GsonBuilder
import com.renrenex.inorbit.activity.onlineshopping.ProductListActivity

// Joins the selected values of each cached filter into comma-separated parameters and reloads the first page.
class ApplyFilterReceiver(private val activity: ProductListActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The same shimmer container id is looked up twice, once to start the animation and once
        // to make it visible, while the product RecyclerView is hidden so only the placeholder
        // shows.
        activity.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).startShimmer()
        activity.findViewById<FrameLayout>(ViewIds.shimmer_view_container).visibility = View.VISIBLE
        activity.findViewById<RecyclerView>(ViewIds.rvProList).visibility = View.GONE
        // The page goes back to 1 because the filtered result is a fresh list, and
        // InfiniteScrollListener increments the page from this value for later pages.
        activity.page = 1
        // Clearing all six parameters first lets the loop rebuild them only from the current
        // selections; without this, earlier selections would be appended again after a comma.
        activity.colorParam = ""
        activity.brandParam = ""
        activity.sizeParam = ""
        activity.materialParam = ""
        activity.priceRangeParam = ""
        activity.discountRangeParam = ""
        // Filter names map to fields by exact, case-sensitive match: brand to brandParam, color to
        // colorParam, size to sizeParam, material to materialParam, price_range to priceRangeParam,
        // discount_range to discountRangeParam. Any other name is ignored.
        for (entryFilter in SearchResult.filtersCache) {
            if (entryFilter.key.name.equals("brand")) {
                for (brandKey in entryFilter.values) {
                    if (brandKey.selected) {
                        // The first selected value is stored bare and later ones are appended
                        // after a comma, so selected values x, y and z give x,y,z with no leading
                        // or trailing comma.
                        if (activity.brandParam.equals("")) {
                            activity.brandParam = brandKey.value
                        } else {
                            activity.brandParam = activity.brandParam + "," + brandKey.value
                        }
                        // The log runs once per selected brand and shows the string as built so
                        // far, so two selected brands log twice, the second time with both.
                        Log.i("FetchedBrand", activity.brandParam)
                    }
                }
            }
            if (entryFilter.key.name.equals("color")) {
                for (colorKey in entryFilter.values) {
                    if (colorKey.selected) {
                        if (activity.colorParam.equals("")) {
                            activity.colorParam = colorKey.value
                        } else {
                            activity.colorParam = activity.colorParam + "," + colorKey.value
                        }
                    }
                }
            }
            if (entryFilter.key.name.equals("size")) {
                for (sizeKey in entryFilter.values) {
                    if (sizeKey.selected) {
                        if (activity.sizeParam.equals("")) {
                            activity.sizeParam = sizeKey.value
                        } else {
                            activity.sizeParam = activity.sizeParam + "," + sizeKey.value
                        }
                    }
                }
            }
            if (entryFilter.key.name.equals("material")) {
                for (materialKey in entryFilter.values) {
                    if (materialKey.selected) {
                        if (activity.materialParam.equals("")) {
                            activity.materialParam = materialKey.value
                        } else {
                            activity.materialParam = activity.materialParam + "," + materialKey.value
                        }
                    }
                }
            }
            // Range values are joined by the same rule, and their text passes through unchanged.
            if (entryFilter.key.name.equals("price_range")) {
                for (priceRangeKey in entryFilter.values) {
                    if (priceRangeKey.selected) {
                        if (activity.priceRangeParam.equals("")) {
                            activity.priceRangeParam = priceRangeKey.value
                        } else {
                            activity.priceRangeParam = activity.priceRangeParam + "," + priceRangeKey.value
                        }
                    }
                }
            }
            if (entryFilter.key.name.equals("discount_range")) {
                for (discountRangeKey in entryFilter.values) {
                    if (discountRangeKey.selected) {
                        if (activity.discountRangeParam.equals("")) {
                            activity.discountRangeParam = discountRangeKey.value
                        } else {
                            activity.discountRangeParam = activity.discountRangeParam + "," + discountRangeKey.value
                        }
                    }
                }
            }
        }
        // When no brand is selected, brandParam takes brandParamCopy rather than staying empty,
        // while the other five parameters stay empty.
        if (activity.brandParam.equals("")) activity.brandParam = activity.brandParamCopy
        // The argument order matters: sortType, brand and catType come first, then color, size,
        // material, price range and discount range.
        val filter = ProductFilter(activity.sortType, activity.brandParam, activity.catType,
                activity.colorParam, activity.sizeParam, activity.materialParam,
                activity.priceRangeParam, activity.discountRangeParam)
        // Pretty printing only adds whitespace to the JSON string that is sent as the filter.
        val gson = GsonBuilder().setPrettyPrinting().create()
        val jsonFilter: String = gson.toJson(filter)
        // This first-page reload passes false, true, the same as ResetFilterReceiver and
        // SortChangeReceiver, while InfiniteScrollListener's next-page request passes true, false.
        ApiRequestSender().fetchProductFilter(false, true, activity,
                ProductListRequest(User.instance.sessionId, activity.catId, jsonFilter, activity.page.toString()))
    }
}
