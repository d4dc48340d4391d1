/*
 * Stores the category list from a CategoryResponse reply and tells the ApiListener: code S00 saves
 * the details through Category.setCategories and calls onComplete, while any other code goes to
 * onError2 with the server message. A missing code and a null body each report a fixed
 * AppConstants message, and every error path cancels the call.
 */
package app.api.callback

import android.util.Log
import app.api.location.Banner
import app.api.location.Category
import app.api.location.CategoryResponse
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SubBlogsFilterCallback(val listener: ApiListener) : Callback<CategoryResponse> {
    override fun onFailure(call: Call<CategoryResponse>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(call: Call<CategoryResponse>, response: Response<CategoryResponse>) {

        if (response.body() != null) {

            if (response.body() != null) {
                val stCode = response.body()!!.code

                if (stCode != null) {
                    // String equals is plain equality here, so the match is case-sensitive.
                    if (stCode.equals("S00")) {
                        Category.setCategories(response.body()!!.details)
                        // Logs the size of the Banner list, not of the categories just stored.
                        Log.i("BLOG SIZES", Banner.getBanners().size.toString())

                        listener.onComplete()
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
            listener.onError2(AppConstants.unexpectedResponse)
            call.cancel()
        }
    }

}
