/*
 * Fetches the list of combos. On "S00", body.details is stored with ComboModel.setCombos before
 * onSuccess, so anything reading ComboModel after the callback sees the new list. "F03" is
 * reported as onSessionExpired. Every other failure reaches onError2 with either the server's
 * message or a fixed AppConstants text.
 */
package app.api.callback

import app.api.deal.ComboListResponse
import app.config.AppConstants
import com.renrenex.inorbit.model.combos.ComboModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ComboCallback(val listener: ApiListener) : Callback<ComboListResponse?> {
    override fun onResponse(call: Call<ComboListResponse?>, response: Response<ComboListResponse?>) {
        // Checks run from outside in: body present, then code present, then code value; the first
        // one that fails picks the error text.
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        ComboModel.setCombos(body.details)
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
        call.cancel()
    }

    /**
     * A failed request stores nothing, so ComboModel keeps whatever it held before.
     */
    override fun onFailure(call: Call<ComboListResponse?>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }
}
