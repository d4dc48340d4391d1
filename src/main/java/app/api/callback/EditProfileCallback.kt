/*
 * Reports a profile update result to a ProfileEditListener: code "S00" calls onSuccess2, and
 * nothing from the reply is stored. There is no "F03" branch, so that code, like any other, sends
 * the server's message to onError.
 */
package app.api.callback

import app.config.AppConstants
import app.state.ProfileUpdateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileCallback(val listener: ProfileEditListener) : Callback<ProfileUpdateResponse?> {
    override fun onResponse(call: Call<ProfileUpdateResponse?>, response: Response<ProfileUpdateResponse?>) {
        // A null body yields unexpectedResponse and a body without code yields serverErrorMessage.
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        listener.onSuccess2()
                        return
                    } else {
                        listener.onError(response.body()!!.message)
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
        // Only reached after onError; the "S00" branch returns first.
        call.cancel()
    }

    override fun onFailure(call: Call<ProfileUpdateResponse?>, t: Throwable) {
        // The throwable's localized message may be null: the fixed network message stands in for it.
        listener.onError(t.localizedMessage ?: AppConstants.networkErrorMessage)
        call.cancel()
    }
}
