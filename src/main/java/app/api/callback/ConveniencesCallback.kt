package app.api.callback

import app.banner.Banner
import app.banner.ConfigResponse
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the config reply. "S00" stores body.banners, not details, through Banner.setBanners,
 * then calls onSuccess. "F03" calls onSessionExpired.
 */
class ConveniencesCallback(val listener: ApiListener) : Callback<ConfigResponse?> {
    override fun onResponse(call: Call<ConfigResponse?>, response: Response<ConfigResponse?>) {
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        Banner.setBanners(body.banners)
                        listener.onSuccess()
                        return
                    } else {
                        if (body.code == "F03") {
                            listener.onSessionExpired()
                            return
                        } else {
                            // Other codes forward the server's message.
                            listener.onError(response.body()!!.message)
                        }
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
        call.cancel()
    }

    override fun onFailure(call: Call<ConfigResponse?>, t: Throwable) {
        // The throwable's localized message may be null: the fixed network message stands in for it.
        listener.onError(t.localizedMessage ?: AppConstants.networkErrorMessage)
        call.cancel()
    }
}
