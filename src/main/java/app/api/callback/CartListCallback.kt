/*
 * Loads the cart: on code "S00", body.details becomes the current cart through
 * CartHolder.setCurrent, and only then does onComplete fire. "F03" calls onSessionExpired rather
 * than an error, while other codes pass the server's message to onError2.
 */
package app.api.callback

import app.api.cart.CartHolder
import app.api.cart.CartResponse
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CartListCallback(val listener: ApiListener) : Callback<CartResponse?> {
    override fun onResponse(call: Call<CartResponse?>, response: Response<CartResponse?>) {
        // A null body yields unexpectedResponse and a missing code yields serverErrorMessage; both
        // are generic texts from AppConstants, not anything the server sent.
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        CartHolder.setCurrent(body.details)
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
        // Both data branches return early, so only error paths reach this.
        call.cancel()
    }

    override fun onFailure(call: Call<CartResponse?>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }
}
