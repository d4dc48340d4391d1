/*
 * Loads one restaurant's details. On "S00", body.restaurant is written to the shared
 * RestaurantDetails instance and then onSuccess runs, so the listener reads fresh data. "F03"
 * becomes onSessionExpired. Any other outcome reaches onError2 with the server's message or a
 * fixed AppConstants text.
 */
package app.api.callback

import app.config.AppConstants
import app.store.restaurant.RestaurantDetails
import app.store.restaurant.RestaurantResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DineDetailCallback(val listener: ApiListener) : Callback<RestaurantResponse?> {
    override fun onResponse(call: Call<RestaurantResponse?>, response: Response<RestaurantResponse?>) {
        // A null body comes from a non-2xx status or an empty reply and is reported as
        // unexpectedResponse; a body whose code is null is reported as serverErrorMessage.
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        RestaurantDetails.setInstance(body.restaurant)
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
        // Only error branches reach this line.
        call.cancel()
    }

    override fun onFailure(call: Call<RestaurantResponse?>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }
}
