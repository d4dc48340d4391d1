/*
 * Reports the outcome of removing an item from the cart. Nothing from the CartMessageResponse is
 * stored: "S00" only calls onComplete, "F03" calls onSessionExpired, and other codes pass the
 * server's message to onError2.
 */
package app.api.callback

import app.api.cart.CartMessageResponse
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteFromCartCallback(val listener: ApiListener) : Callback<CartMessageResponse?> {
    override fun onResponse(call: Call<CartMessageResponse?>, response: Response<CartMessageResponse?>) {
        // Failure order: a null body gives unexpectedResponse, then a missing code gives
        // serverErrorMessage, before the code value is looked at.
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        listener.onComplete()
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
        call.cancel()
    }

    /**
     * Any transport failure yields the fixed networkErrorMessage, whatever the throwable was.
     */
    override fun onFailure(call: Call<CartMessageResponse?>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }
}
