/*
 * Loads profile details into the shared User state: on code S00 the reply's user and total count
 * are saved through User before onSuccess runs, so the listener can read them. Every other
 * outcome, F03 included, reaches onError2 with the server message or a fixed AppConstants text,
 * and then the call is cancelled.
 */
package app.api.callback

import app.config.AppConstants
import app.state.ProfileDetailsResponse
import app.state.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserDetailsCallback(val listener: ApiListener) : Callback<ProfileDetailsResponse> {

    override fun onFailure(call: Call<ProfileDetailsResponse>, t: Throwable) {
        // The Throwable is ignored; the listener always receives the same network message.
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(
            call: Call<ProfileDetailsResponse>,
            response: Response<ProfileDetailsResponse>
    ) {
        // A null body reports UNEXPECTED_RESPONSE; a body without a code reports
        // SERVER_ERROR_MESSAGE.
        if (response.body() != null) {
            if (response.body() != null && response.body()!!.code != null) {
                // S00 stores the user and total count, then calls onSuccess; any other code, F03
                // included, reaches onError2.
                when (response.body()!!.code) {
                    "S00" -> {

                        User.setInstance(response.body()!!.details.user)
                        User.setTotalCount(response.body()!!.details.totalCount)

                        listener.onSuccess()
                    }
                    else -> {
                        listener.onError2(response.body()!!.message)
                        // cancel follows onError2, so the listener is notified before the call is
                        // cancelled.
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
