/*
 * Handles the reply of a store detail request: S00 stores the details in StoreDetails and calls
 * onSuccess, F03 calls onSessionExpired, and other codes, a missing code, a null body or a
 * transport failure go to onError2 with either the server message or a fixed AppConstants text.
 */
package app.api.callback

import app.config.AppConstants
import app.store.model.StoreDetails
import app.store.model.StoreResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoreDetailCallback(val listener: ApiListener) : Callback<StoreResponse> {
    override fun onFailure(call: Call<StoreResponse>, t: Throwable) {
        // The Throwable is never read, so the listener sees the same network message for every
        // transport failure.
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(call: Call<StoreResponse>, response: Response<StoreResponse>) {
        // Only the error branches cancel the call after notifying the listener; S00 and F03 leave
        // it alone.
        if (response.body() != null) {
            if (response.body() != null && response.body()!!.code != null) {
                when (response.body()!!.code) {
                    "S00" -> {

                        // StoreDetails is set before onSuccess so the listener reads the fresh
                        // details.
                        StoreDetails.setInstance(response.body()!!.details)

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
            // A null body, as Retrofit gives for non-2xx replies, reports the unexpected-response
            // text.
            listener.onError2(AppConstants.unexpectedResponse)
            call.cancel()
        }
    }
}
