/*
 * Turns a product search reply into state held in SearchResult's static caches (items, page,
 * filters, sort), and then notifies the listener. The reply's details element is parsed by Gson
 * into a SearchResult. On first-page and replace loads the filter groups are rebuilt, with the
 * brand group cut down to brands present in the Brand cache. F03 goes to onSessionExpired, and
 * every failure goes to onMessage.
 */
package app.api.callback

import android.util.Log
import app.config.AppConstants
import app.product.filter.FilterGroup
import app.product.filter.FilterValue
import app.product.model.Brand
import app.product.model.ProductListResponse
import app.product.model.SearchResult
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles a search page in one of three modes. With loadMore, items are appended, the page is
 * updated and onNextPageLoaded is called. Otherwise the items cache is cleared first; replace then calls
 * onListReplaced and the default mode calls onFirstPageLoaded. loadMore wins over replace.
 */
class FilterListCallback(
        val loadMore: Boolean,
        val listener: ProductListListener,
        val replace: Boolean
) : Callback<ProductListResponse> {


    /**
     * A transport failure only reports the network message and leaves every cache untouched.
     */
    override fun onFailure(call: Call<ProductListResponse>, t: Throwable) {
        listener.onMessage(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(call: Call<ProductListResponse>, response: Response<ProductListResponse>) {

        // Before the code switch, a null body gives the unexpected-response message and a null
        // code the server-error message. Any code other than S00 or F03 passes on the server's own
        // message. Each of these paths cancels the call.
        if (response.body() != null) {
            if (response.body() != null && response.body()!!.code != null) {
                when (response.body()!!.code) {
                    "S00" -> {

                        if (loadMore) {
                            val gson = GsonBuilder().setPrettyPrinting().create();
                            // Only resultsFound, items and page of the parsed SearchResult are
                            // read in this mode; filters and sort stay as cached.
                            val data = gson.fromJson(response.body()!!.details, SearchResult::class.java)
                            // When no results are found the caches stay as they were, yet onNextPageLoaded
                            // still fires.
                            if (data.resultsFound) {
                                // Items append to the existing cache in arrival order, so two
                                // pages of 20 leave 40 items, and a page delivered twice is added
                                // twice.
                                for (item in data.items) {
                                    SearchResult.itemsCache.add(item)
                                }
                                // The page cache moves to the latest page only when results exist.
                                SearchResult.setPageCache(data.page)
                            }
                            listener.onNextPageLoaded()
                        } else {
                            if (replace) {
                                // Cleared before parsing, so when resultsFound is false the items
                                // cache ends empty while filters, page and sort keep their earlier
                                // values.
                                SearchResult.getItemsCache().clear()
                                val gson = GsonBuilder().setPrettyPrinting().create();
                                val data = gson.fromJson(response.body()!!.details, SearchResult::class.java)
                                if (data.resultsFound) {
                                    for (item in data.items) {
                                        SearchResult.itemsCache.add(item)
                                    }

                                    val filterGroups = ArrayList<FilterGroup>()
                                    // Names from the Brand cache decide which brand filter values
                                    // survive; with an empty Brand cache the brand group is
                                    // dropped entirely.
                                    val brands = ArrayList<String>()
                                    for (s in Brand.getCache()) {
                                        brands.add(s.brand)
                                    }

                                    var i = 0
                                    // Visits each filter group in server order, covering indices 0
                                    // to size-1; nothing runs when filters is empty.
                                    while (i <= data.filters.size - 1) {

                                        Log.i("BrandValue", data.filters[i].key.name)


                                        // Only a group whose key name is exactly brand is pruned;
                                        // every other group is added unchanged.
                                        if (data.filters[i].key.name == "brand") {
                                            val list = ArrayList<FilterValue>()
                                            val currentGroup = FilterGroup()

                                            // A value survives only if its value string equals a
                                            // cached brand name. For example, server brands A, B
                                            // and C with a cache holding A and C yield a group of
                                            // A and C, still in server order.
                                            for (x in data.filters[i].values) {
                                                if (brands.contains(x.value)) {
                                                    list.add(x)
                                                    // values and key are first set on the first match
                                                    // and set again to the same list on later matches.
                                                    // With no match they keep FilterGroup's defaults.
                                                    currentGroup.values = list
                                                    currentGroup.key = data.filters[i].key
                                                }
                                            }
                                            // A brand group left with no values is omitted rather
                                            // than kept empty.
                                            if (currentGroup.values != null && currentGroup.values.size > 0) {
                                                filterGroups.add(currentGroup)
                                            }
                                        } else {
                                            filterGroups.add(data.filters[i])
                                        }
                                        i++
                                    }

                                    // Filters, page and sort are replaced together, and only when
                                    // results were found.
                                    SearchResult.setFiltersCache(filterGroups)
                                    SearchResult.setPageCache(data.page)
                                    SearchResult.setSortCache(data.sortOn)
                                }
                                // Fires whether or not results were found, so an empty search
                                // reaches the listener as an empty items cache.
                                listener.onListReplaced()
                            } else {
                                // Same rebuild as the replace branch; only the final listener
                                // call, onFirstPageLoaded, differs.
                                SearchResult.getItemsCache().clear()
                                val gson = GsonBuilder().setPrettyPrinting().create()
                                // The payload is parsed once as a JsonElement only to log it under
                                // Jelem2, then parsed again below into SearchResult.
                                val detailsElement = gson.fromJson(response.body()!!.details, JsonElement::class.java)
                                Log.i("Jelem2", detailsElement.toString())

                                val data = gson.fromJson(response.body()!!.details, SearchResult::class.java)
                                if (data.resultsFound) {
                                    // Unlike the replace branch, the items go in through
                                    // setItemsCache rather than being added one at a time to the
                                    // cleared cache.
                                    SearchResult.setItemsCache(data.items)

                                    val filterGroups = ArrayList<FilterGroup>()
                                    val brands = ArrayList<String>()
                                    for (s in Brand.getCache()) {
                                        brands.add(s.brand)
                                    }

                                    var i = 0
                                    while (i <= data.filters.size - 1) {

                                        Log.i("BrandValue", data.filters[i].key.name)


                                        if (data.filters[i].key.name == "brand") {
                                            val list = ArrayList<FilterValue>()
                                            val currentGroup = FilterGroup()

                                            for (x in data.filters[i].values) {
                                                if (brands.contains(x.value)) {
                                                    list.add(x)
                                                    currentGroup.values = list
                                                    currentGroup.key = data.filters[i].key
                                                }
                                            }
                                            if (currentGroup.values != null && currentGroup.values.size > 0) {
                                                filterGroups.add(currentGroup)
                                            }
                                        } else {
                                            filterGroups.add(data.filters[i])
                                        }
                                        i++
                                    }

                                    SearchResult.setFiltersCache(filterGroups)
                                    SearchResult.setPageCache(data.page)
                                    SearchResult.setSortCache(data.sortOn)
                                }
                                // Fires even when resultsFound is false, just like onListReplaced
                                // in the replace branch.
                                listener.onFirstPageLoaded()
                            }
                        }
                    }
                    "F03" -> {
                        // An expired session sends no message and does not cancel the call.
                        listener.onSessionExpired()
                    }
                    else -> {
                        listener.onMessage(response.body()!!.message)
                        call.cancel()
                    }
                }
            } else {
                listener.onMessage(AppConstants.serverErrorMessage)
                call.cancel()
            }
        } else {
            listener.onMessage(AppConstants.unexpectedResponse)
            call.cancel()
        }
    }
}
