/*
 * Reports the result of deleting an address. The reply is a GenericResponse and nothing from it is
 * stored: "S00" only calls onSuccess, "F03" calls onSessionExpired, and every other code passes
 * the server's message to onError2.
 */
package app.api.callback

import app.config.AppConstants
import app.model.address.GenericResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteAddressCallback(val listener: ApiListener) : Callback<GenericResponse?> {
    /**
     * Transport failures get the fixed networkErrorMessage, and the throwable is dropped.
     */
    override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(call: Call<GenericResponse?>, response: Response<GenericResponse?>) {
        // A null body leads to unexpectedResponse and a body without a code to serverErrorMessage.
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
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
        // Runs only after an error callback.
        call.cancel()
    }
}
