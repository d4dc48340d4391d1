/*
 * Handles the registration reply: code S00 stores the returned user and its total count in User,
 * then calls onSuccess; a missing body, a missing code, any other code or a transport failure
 * sends a message to onError2 and cancels the call.
 */
package app.api.callback

import app.config.AppConstants
import app.state.RegisterResponse
import app.state.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterCallback(val listener: ApiListener) : Callback<RegisterResponse> {

    override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
        // localizedMessage can be null: the fixed network message stands in for it.
        listener.onError2(t.localizedMessage ?: AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(
            call: Call<RegisterResponse>,
            response: Response<RegisterResponse>
    ) {
        if (response.body() != null) {
            if (response.body() != null && response.body()!!.code != null) {
                // Only S00 counts as success here; even F03 lands in the else branch with the
                // server's message.
                when (response.body()!!.code) {
                    "S00" -> {

                        // Stored before onSuccess so the listener already sees the new user.
                        User.setInstance(response.body()!!.details.user)
                        User.setTotalCount(response.body()!!.details.totalCount)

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
