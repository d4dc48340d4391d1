package app.api.callback

import app.config.AppConstants
import app.order.CartItem
import app.order.CartResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderCallback(private val handler: ApiListener) : Callback<CartResponse> {

  /**
   * Failures show the fixed network message, not the throwable's text.
   */
  override fun onFailure(call: Call<CartResponse>, t: Throwable) {
    handler.onError(AppConstants.networkErrorMessage)
    call.cancel()
  }

  override fun onResponse(call: Call<CartResponse>, response: Response<CartResponse>) {
    if (response.body() == null) {
      handler.onError(AppConstants.unexpectedResponse)
      call.cancel()
    } else if (response.body() != null) {
      val code = response.body()!!.code
      if (code != null) {
        if (code == "S00") {
          // Cart details are stored before onSuccess so the handler reads the new cart.
          CartItem.setCartItems(response.body()!!.details)
          handler.onSuccess()
        } else if (response.body()!!.code == "F03") {
          handler.onSessionExpired()
        } else {
          handler.onError(response.body()!!.message)
          call.cancel()
        }
      } else {
        handler.onError(AppConstants.serverErrorMessage)
        call.cancel()
      }
    } else {
      handler.onError(AppConstants.serverErrorMessage)
      call.cancel()
    }
  }
}
