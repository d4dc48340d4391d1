package app.api.callback

import app.config.AppConstants
import app.state.ProfileUpdateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Code "S00" calls onProfileEdited. There is no "F03" branch, so a session-expiry code arrives as
 * an ordinary onProfileEditError with the server's message.
 */
class EditProfileCallback(val listener: ProfileEditListener) : Callback<ProfileUpdateResponse?> {
    override fun onResponse(call: Call<ProfileUpdateResponse?>, response: Response<ProfileUpdateResponse?>) {
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        listener.onProfileEdited()
                        return
                    } else {
                        listener.onProfileEditError(response.body()!!.message)
                    }
                } else {
                    listener.onProfileEditError(AppConstants.serverErrorMessage)
                }
            } else {
                listener.onProfileEditError(AppConstants.serverErrorMessage)
            }
        } else {
            listener.onProfileEditError(AppConstants.unexpectedResponse)
        }
        call.cancel()
    }

    override fun onFailure(call: Call<ProfileUpdateResponse?>, t: Throwable) {
        // The throwable's localized message may be null: the fixed network message stands in for it.
        listener.onProfileEditError(t.localizedMessage ?: AppConstants.networkErrorMessage)
        call.cancel()
    }
}
