package app.api.callback

import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The reply envelope as the other callbacks read it: "S00" hands the body to [onDetails], "F03" calls
 * onSessionExpired, any other code passes the server's message to onError2; a missing body or code and a
 * transport failure report the fixed messages.
 */
abstract class EnvelopeCallback<T>(
        val listener: ApiListener,
        private val code: (T) -> String?,
        private val message: (T) -> String?
) : Callback<T?> {

    abstract fun onDetails(body: T)

    override fun onResponse(call: Call<T?>, response: Response<T?>) {
        val body = response.body()
        when {
            body == null -> listener.onError2(AppConstants.unexpectedResponse)
            code(body) == "S00" -> onDetails(body)
            code(body) == "F03" -> listener.onSessionExpired()
            code(body) == null -> listener.onError2(AppConstants.serverErrorMessage)
            else -> listener.onError2(message(body) ?: AppConstants.serverErrorMessage)
        }
    }

    override fun onFailure(call: Call<T?>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
    }
}
