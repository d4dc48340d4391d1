/*
 * Turns a BaseResponse reply into ApiListener calls: S00 calls onComplete, F03 calls
 * onSessionExpired, and any other code, a missing code, a null body or a transport failure calls
 * onError2 with a message.
 */
package app.api.callback

import app.api.deal.BaseResponse
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedirectPayCallback(val listener: ApiListener) : Callback<BaseResponse> {

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // The Throwable is ignored, so every transport failure shows the same fixed network
        // message.
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    /**
     * A null body, which Retrofit gives for non-2xx replies, reports UNEXPECTED_RESPONSE, and a
     * body with no code reports SERVER_ERROR_MESSAGE. S00 stores nothing, so only onComplete
     * fires.
     */
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        if (response.body() != null) {
            if (response.body() != null && response.body()!!.code != null) {
                when (response.body()!!.code) {
                    "S00" -> {
                        listener.onComplete()
                    }
                    "F03" -> {
                        // F03 skips onError2 and does not cancel the call.
                        listener.onSessionExpired()
                    }
                    else -> {
                        listener.onError2(response.body()!!.message)
                        // Each error path reports to the listener first and cancels afterwards.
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
