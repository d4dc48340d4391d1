/*
 * Fetches one product's details. On S00 the response's details element is converted by Gson into a
 * model2 Product and installed through Product.setInstance before onSuccess is called. F03 goes to
 * onSessionExpired. A transport failure, null body, null code or any other code goes to onError2
 * with a message and cancels the call.
 */
package app.api.callback

import app.config.AppConstants
import app.product.model.ProductResponse
import app.product.model2.Product
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailFetchCallback(val listener: ApiListener) : Callback<ProductResponse> {
    override fun onFailure(call: Call<ProductResponse>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(
        call: Call<ProductResponse>,
        response: Response<ProductResponse>
    ) {
        if (response.body() != null) {
            if (response.body() != null && response.body()!!.code != null) {
                when (response.body()!!.code) {
                    "S00" -> {

                        val gson = GsonBuilder().setPrettyPrinting().create()
                        // details is converted as raw JSON, so the Product shape must match its
                        // fields. Fields missing from the payload keep their defaults.
                        val data = gson.fromJson(response.body()!!.details, Product::class.java)
                        Product.setInstance(data)

                        listener.onSuccess()
                    }
                    "F03" -> {
                        listener.onSessionExpired()
                    }
                    else -> {
                        listener.onError2(response.body()!!.message)
                        call.cancel()
                    }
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
