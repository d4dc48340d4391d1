/*
 * Handles the detail reply for one combo, which arrives as a DealResponse. On "S00", body.details
 * replaces the shared DealDetails instance and onSuccess follows. "F03" goes to onSessionExpired.
 * Other codes, a missing code, a null body and transport failures each end in onError2 with a
 * different message.
 */
package app.api.callback

import app.api.deal.DealDetails
import app.api.deal.DealResponse
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ComboDetailCallback(val listener: ApiListener) : Callback<DealResponse?> {
    override fun onResponse(call: Call<DealResponse?>, response: Response<DealResponse?>) {
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        // Setting the instance before notifying lets the listener read DealDetails
                        // straight away inside onSuccess.
                        DealDetails.setInstance(body.details)
                        listener.onSuccess()
                        return
                    } else {
                        if (body.code == "F03") {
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
        // Only error branches get here; the two returns above skip it.
        call.cancel()
    }

    override fun onFailure(call: Call<DealResponse?>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }
}
