/*
 * Reads the cart count reply and keeps the number in the shared User state, so the count is stored
 * before the listener is told it loaded. Errors split three ways: a transport failure gets
 * networkErrorMessage, a null body gets unexpectedResponse and a body without code gets
 * serverErrorMessage.
 */
package app.api.callback

import app.api.cart.CartCountResponse
import app.config.AppConstants
import app.state.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Code "S00" stores the total count and calls onCartCountLoaded. "F03" calls
 * onCartCountSessionExpired instead of an error. Other codes go to onCartCountError with the
 * server's message.
 */
class CartCountCallback(val listener: CartCountListener) : Callback<CartCountResponse?> {
    override fun onResponse(
        call: Call<CartCountResponse?>,
        response: Response<CartCountResponse?>
    ) {
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        User.setTotalCount(body.details!!.cartCount)
                        listener.onCartCountLoaded()
                        return
                    } else {
                        if (body.code == "F03") {
                            listener.onCartCountSessionExpired()
                            return
                        } else {
                            listener.onCartCountError(response.body()!!.message)
                        }
                    }
                } else {
                    listener.onCartCountError(AppConstants.serverErrorMessage)
                }
            } else {
                listener.onCartCountError(AppConstants.serverErrorMessage)
            }
        } else {
            listener.onCartCountError(AppConstants.unexpectedResponse)
        }
        // Reached only on the error branches; "S00" and "F03" both return before it.
        call.cancel()
    }

    /**
     * Covers transport problems such as no connection or a timeout, where no reply reached the
     * app; the throwable itself is not passed on.
     */
    override fun onFailure(call: Call<CartCountResponse?>, t: Throwable) {
        listener.onCartCountError(AppConstants.networkErrorMessage)
        call.cancel()
    }
}
