/*
 * Maps each reply of a Retrofit call to one listener callback. Only code "S00" writes data:
 * body.details goes to Banner.setSlides before onComplete fires, so the listener already sees the
 * new slides. Every other outcome goes to onError2, with a message picked by which check failed.
 */
package app.api.callback

import android.util.Log
import app.api.location.Banner
import app.api.location.BannerResponse
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlogsByItemTypesCallback(val listener: ApiListener) : Callback<BannerResponse?> {
    override fun onResponse(call: Call<BannerResponse?>, response: Response<BannerResponse?>) {
        // Retrofit leaves the body null for a non-2xx status or an empty reply, and that case gets
        // unexpectedResponse.
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        Banner.setSlides(body.details)
                        Log.i("BLOG SIZES", Banner.getBanners().size.toString())
                        listener.onComplete()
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
        // Runs only after onError2; the "S00" branch returns before it.
        call.cancel()
    }

    override fun onFailure(call: Call<BannerResponse?>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }
}
