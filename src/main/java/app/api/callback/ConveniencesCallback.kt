/*
 * Keeps the shared list of conveniences in step with the server and tells the listener how the
 * request ended. Unlike most of these callbacks, a transport failure forwards the throwable's own
 * message. A null body maps to unexpectedResponse, a body with no code to serverErrorMessage and
 * any other code to the server's message.
 */
package app.api.callback

import app.banner.Convenience
import app.banner.ConveniencesResponse
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the conveniences reply. "S00" stores body.conveniences, not details, through
 * Convenience.setConveniences, then calls onSuccess. "F03" calls onSessionExpired.
 */
class ConveniencesCallback(val listener: ApiListener) : Callback<ConveniencesResponse?> {
    override fun onResponse(call: Call<ConveniencesResponse?>, response: Response<ConveniencesResponse?>) {
        // Retrofit returns a null body when the status is not 2xx, so HTTP errors land in the
        // unexpectedResponse branch, not the server-message one.
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        Convenience.setConveniences(body.conveniences)
                        listener.onSuccess()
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
        // Reached only after onError2; both returning branches skip it.
        call.cancel()
    }

    override fun onFailure(call: Call<ConveniencesResponse?>, t: Throwable) {
        // The throwable's localized message may be null: the fixed network message stands in for it.
        listener.onError2(t.localizedMessage ?: AppConstants.networkErrorMessage)
        call.cancel()
    }
}
