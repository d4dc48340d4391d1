/*
 * Handles the reply to a payment-start request. On S00 it records the response's details as the
 * current PaymentTxn and calls onSuccess. F03 goes to onSessionExpired. A network failure, null
 * body, null code or any other code goes to onError2 with a matching message and cancels the call.
 */
package app.api.callback

import app.api.deal.PaymentResponse
import app.api.deal.PaymentTxn
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InitPayCallback(val listener: ApiListener) : Callback<PaymentResponse> {
    override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(call: Call<PaymentResponse>, response: Response<PaymentResponse>) {
        if (response.body() != null) {
            if (response.body() != null && response.body()!!.code != null) {
                when (response.body()!!.code) {
                    "S00" -> {
                        // Set before onSuccess, so the success handler can already see the new
                        // transaction through PaymentTxn.
                        PaymentTxn.setCurrent(response.body()!!.details)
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
