package app.api.callback

import app.api.cart.CartCountResponse
import app.config.AppConstants
import app.state.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Code "S00" stores the total count and calls onHide. "F03" calls onLoading instead of an error.
 * Other codes go to onError with the server's message.
 */
class PageDataCallback(val listener: ProfileLoadListener) : Callback<CartCountResponse?> {
    override fun onResponse(
        call: Call<CartCountResponse?>,
        response: Response<CartCountResponse?>
    ) {
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        // details is asserted non-null, so an "S00" reply without details throws
                        // here.
                        User.setTotalCount(body.details!!.cartCount)
                        listener.onHide()
                        return
                    } else {
                        if (body.code == "F03") {
                            listener.onLoading()
                            return
                        } else {
                            listener.onError(response.body()!!.message)
                        }
                    }
                } else {
                    listener.onError(AppConstants.serverErrorMessage)
                }
            } else {
                listener.onError(AppConstants.serverErrorMessage)
            }
        } else {
            listener.onError(AppConstants.unexpectedResponse)
        }
        call.cancel()
    }

    override fun onFailure(call: Call<CartCountResponse?>, t: Throwable) {
        listener.onError(AppConstants.networkErrorMessage)
        call.cancel()
    }
}
