/*
 * Handles the subcategory reply. Code "S00" stores details with Subcategory.setSubcategories and
 * calls onSuccess; every other outcome sends one message to onError2. Each error branch cancels
 * the call itself, while the success path leaves the call alone.
 */
package app.api.callback

import android.util.Log
import app.api.location.Banner
import app.api.location.Subcategory
import app.api.location.SubcategoryResponse
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BlogsTypeFilterCallback(val listener: ApiListener) : Callback<SubcategoryResponse> {
    override fun onFailure(call: Call<SubcategoryResponse>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(call: Call<SubcategoryResponse>, response: Response<SubcategoryResponse>) {

        if (response.body() != null) {

            if (response.body() != null) {
                val stCode = response.body()!!.code

                if (stCode != null) {
                    // equals on a String compares content, so only the exact code S00 counts as
                    // success.
                    if (stCode.equals("S00")) {
                        Subcategory.setSubcategories(response.body()!!.details)
                        Log.i("BLOG SIZES", Banner.getBanners().size.toString())

                        listener.onSuccess()
                    } else {
                        listener.onError2(response.body()!!.message)
                        call.cancel()
                    }
                } else {
                    listener.onError2(AppConstants.serverErrorMessage)
                    call.cancel()
                }
            } else {
                listener.onError2(AppConstants.serverErrorMessage)
                call.cancel()
            }
        } else {
            // A missing body, as on a non-2xx status, reports unexpectedResponse rather than a
            // server message.
            listener.onError2(AppConstants.unexpectedResponse)
            call.cancel()
        }
    }

}
