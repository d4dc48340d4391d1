/*
 * Handles the reply to a store-list request. On code S00 it sorts the returned stores by name and
 * wraps them in a StoreGroup tagged with the request's superCategoryId. It then appends that group
 * to the shared StoreGroup.groups list and calls onSuccess. F03 goes to onSessionExpired. A
 * transport failure, null body, null code or any other code goes to onError2 with a message and
 * cancels the call.
 */
package app.api.callback

import app.config.AppConstants
import app.store.StoreListResponse
import app.store.StoreGroup
import app.store.StoreItem
import app.store.StoreListRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DirectoryListCallback(val parent: StoreListRequest, val listener: ApiListener) : Callback<StoreListResponse> {
    override fun onFailure(call: Call<StoreListResponse>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(
            call: Call<StoreListResponse>,
            response: Response<StoreListResponse>
    ) {
        if (response.body() != null) {
            if (response.body() != null && response.body()!!.code != null) {
                when (response.body()!!.code) {
                    "S00" -> {
                        // NameComparator orders by StoreItem name, so every element of stores must
                        // be a StoreItem or the cast inside compare fails.
                        val sortedList = response.body()!!.stores.sortedWith(NameComparator<StoreItem>())

                        val group = StoreGroup(
                                parent.superCategoryId,
                                ArrayList(sortedList)
                        )

                        // Appended, not replaced, so repeating the request for one category leaves
                        // two groups for it.
                        StoreGroup.groups.add(group)
                        listener.onSuccess()
                    }
                    "F03" -> {
                        listener.onSessionExpired()
                    }
                    else -> {
                        listener.onError2(response.body()!!.message)
                        call.cancel()
                    }
                }
            } else {
                listener.onError2(AppConstants.serverErrorMessage)
                call.cancel()
            }
        } else {
            listener.onError2(AppConstants.unexpectedResponse)
            call.cancel()
        }
    }
}
