/*
 * Handles the sign-out reply, which carries only a status. S00 calls onSuccess. Every other code,
 * F03 included, goes to onError2 with the server's message, because there is no session-expired
 * branch. A network failure, null body or null code also goes to onError2 with a fixed message,
 * and each error path cancels the call.
 */
package app.api.callback

import app.config.AppConstants
import app.state.ResultStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignOutCallback(val listener: ApiListener) : Callback<ResultStatus> {
    override fun onFailure(call: Call<ResultStatus>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(call: Call<ResultStatus>, response: Response<ResultStatus>) {

        if (response.body() != null) {
            if (response.body() != null && response.body()!!.code != null) {
                when (response.body()!!.code) {
                    "S00" -> {

                        listener.onSuccess()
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
