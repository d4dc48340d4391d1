/*
 * Handles a service-detail reply. On S00 the response's service object is stored through
 * ServiceDetails.setInstance, and only then is onSuccess called. F03 goes to onSessionExpired. A
 * network failure, null body, null code or any other code goes to onError2 with a matching message
 * and cancels the call.
 */
package app.api.callback

import app.config.AppConstants
import app.store.service.ServiceDetails
import app.store.service.ServiceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpaDetailCallback (val listener: ApiListener) : Callback<ServiceResponse> {
    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(call: Call<ServiceResponse>, response: Response<ServiceResponse>) {
        if (response.body() != null) {
            if (response.body() != null && response.body()!!.code != null) {
                when (response.body()!!.code) {
                    "S00" -> {
                        // Stored before onSuccess, so the success handler can already read the
                        // service through ServiceDetails.
                        ServiceDetails.setInstance(response.body()!!.service)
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
