/*
 * Handles the reply of a Retrofit call that fetches a list of items. Code "S00" passes
 * body.details to Banner.setBanners, logs the stored count, then calls onSuccess. Every other
 * reply, and any transport failure, ends in onError2, so the listener gets one call per request.
 */
package app.api.callback

import android.util.Log
import app.api.location.Banner
import app.api.location.ItemListResponse
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlogsCallback(val listener: ApiListener) : Callback<ItemListResponse?> {
    override fun onResponse(call: Call<ItemListResponse?>, response: Response<ItemListResponse?>) {
        // A null body (non-2xx status or empty reply) leads to unexpectedResponse. A body with no
        // code leads to serverErrorMessage, and any other code to the server's own message.
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        Banner.setBanners(body.details)
                        Log.i("BLOG SIZES", Banner.getBanners().size.toString())
                        listener.onSuccess()
                        return
                    } else {
                        listener.onError2(response.body()!!.message)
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

    override fun onFailure(call: Call<ItemListResponse?>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }
}
