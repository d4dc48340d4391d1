/*
 * Loads one store's details from a MallStoreResponse. On "S00", mallStoreResponse.store becomes
 * the shared MallStoreDetails instance and onSuccess follows. "F03" calls onSessionExpired. Other
 * codes give onError2 the server's message, while a missing code, a null body or a transport
 * failure give fixed AppConstants texts.
 */
package app.api.callback

import app.config.AppConstants
import app.store.mall.MallStoreDetails
import app.store.mall.MallStoreResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EntertainmentDetailCallback(val listener: ApiListener) : Callback<MallStoreResponse?> {
    override fun onFailure(call: Call<MallStoreResponse?>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(
        call: Call<MallStoreResponse?>,
        response: Response<MallStoreResponse?>
    ) {
        // Checks go outermost first: a null body, from a non-2xx status or an empty reply, picks
        // unexpectedResponse before the code is ever read.
        val mallStoreResponse = response.body()
        if (mallStoreResponse != null) {
            if (response.body() != null) {
                if (mallStoreResponse.code != null) {
                    if ((mallStoreResponse.code == "S00")) {
                        MallStoreDetails.setInstance(mallStoreResponse.store)
                        listener.onSuccess()
                        return
                    } else {
                        if (mallStoreResponse.code == "F03") {
                            listener.onSessionExpired()
                            return
                        } else {
                            listener.onError2(response.body()!!.message)
                        }
                    }
                } else {
                    listener.onError2(AppConstants.serverErrorMessage)
                }
            } else {
                listener.onError2(AppConstants.serverErrorMessage)
            }
        } else {
            listener.onError2(AppConstants.unexpectedResponse)
        }
        // Skipped by both returning branches; runs only after onError2.
        call.cancel()
    }
}
