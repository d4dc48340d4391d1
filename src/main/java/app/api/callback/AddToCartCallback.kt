/*
 * Turns the reply to an add-to-cart request into ApiListener calls. Code S00 reports completion
 * and F03 reports an expired session. Any other code, a missing code, a missing body or a network
 * failure reports an error message and cancels the call.
 */
package app.api.callback

import app.api.cart.CartStatusResponse
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AddToCartCallback(val listener: ApiListener) : Callback<CartStatusResponse> {
    override fun onFailure(call: Call<CartStatusResponse>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(call: Call<CartStatusResponse>, response: Response<CartStatusResponse>) {

        if (response.body() != null) {

            if (response.body() != null) {
                val stCode = response.body()!!.code

                if (stCode != null) {
                    // Codes are compared as exact strings. For example, a body with code "F03"
                    // skips this branch and reaches onSessionExpired without cancelling the call.
                    if (stCode.equals("S00")) {
                        listener.onComplete()
                    } else if (response.body()!!.code.equals("F03")) {
                        listener.onSessionExpired()
                    } else {
                        listener.onError2(response.body()!!.message)
                        call.cancel()
                    }
                } else {
                    listener.onError2(AppConstants.serverErrorMessage)
                    call.cancel()
                }
            } else {
                listener.onError2(AppConstants.serverErrorMessage)
                call.cancel()
            }
        } else {
            // A null body gets the fixed unexpected-response text rather than a server message.
            listener.onError2(AppConstants.unexpectedResponse)
            call.cancel()
        }
    }

}
