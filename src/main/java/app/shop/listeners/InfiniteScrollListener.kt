package app.shop.listeners

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import app.api.callback.ApiRequestSender
import app.product.filter.ProductFilter
import app.product.filter.ProductListRequest
import app.product.model.SearchResult
import app.state.User
import com.google.gson.GsonBuilder
import com.renrenex.inorbit.activity.onlineshopping.ProductListActivity

// Loads the next page once the last cached item is reached and more pages exist.
class InfiniteScrollListener(private val activity: ProductListActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    /**
     * Runs on every scroll callback and only requests when the condition below holds.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // GridLayoutManager passes this cast because it extends LinearLayoutManager; any other
        // manager makes the cast throw.
        val grLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
        // Requires hasNext to be exactly true and the last visible item to be the last cached index; with 20
        // cached items that is 19.
        if (SearchResult.pageCache.hasNext==true && grLayoutManager != null && grLayoutManager.findLastCompletelyVisibleItemPosition() == SearchResult.itemsCache.size - 1) {
            // Page advances before the request, and the current sort, brand and filter values are
            // sent unchanged.
            activity.page = activity.page + 1
            // No further page is asked for until this page's answer replaces the page cache.
            SearchResult.pageCache.hasNext = false
            Log.i("Pafge", activity.page.toString())
            val filter = ProductFilter(activity.sortType, activity.brandParam, activity.catType,
                    activity.colorParam, activity.sizeParam, activity.materialParam,
                    activity.priceRangeParam, activity.discountRangeParam)
            val gson = GsonBuilder().setPrettyPrinting().create()
            val jsonFilter: String = gson.toJson(filter)
            // The flags are true, false, the reverse of the first-page reloads, which pass false,
            // true.
            ApiRequestSender().fetchProductFilter(true, false, activity,
                    ProductListRequest(User.instance.sessionId, activity.catId, jsonFilter, activity.page.toString()))
        }
    }
}
