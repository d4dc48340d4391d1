/*
 * Handles the reply that starts a payment. Code "S00" stores details as the current PaymentTxn and
 * calls onSuccess, and "F03" calls onSessionExpired. Other codes, a null code or a missing body
 * reach onError2 with a message.
 */
package app.api.callback

import app.api.deal.PaymentResponse
import app.api.deal.PaymentTxn
import app.config.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CartInitPayCallback(private val handler: ApiListener) : Callback<PaymentResponse> {

  /**
   * Transport failures get the fixed network message; the Throwable is not passed on.
   */
  override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
    handler.onError2(AppConstants.networkErrorMessage)
    call.cancel()
  }

  override fun onResponse(call: Call<PaymentResponse>, response: Response<PaymentResponse>) {
    if (response.body() == null) {
      handler.onError2(AppConstants.unexpectedResponse)
      call.cancel()
    } else if (response.body() != null) {
      val code = response.body()!!.code
      if (code != null) {
        if (code == "S00") {
          // Payment details become the current PaymentTxn before onSuccess runs.
          PaymentTxn.setCurrent(response.body()!!.details)
          handler.onSuccess()
        } else if (response.body()!!.code == "F03") {
          // Session expiry neither reports an error nor cancels the call.
          handler.onSessionExpired()
        } else {
          handler.onError2(response.body()!!.message)
          call.cancel()
        }
      } else {
        handler.onError2(AppConstants.serverErrorMessage)
        call.cancel()
      }
    } else {
      handler.onError2(AppConstants.serverErrorMessage)
      call.cancel()
    }
  }
}
