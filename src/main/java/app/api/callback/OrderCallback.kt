/*
 * Handles the orders reply for an ApiListener. S00 stores the details through Order.setOrders and
 * calls onSuccess, F03 calls onSessionExpired, and any other code passes the server's message to
 * onError2.
 */
package app.api.callback

import app.config.AppConstants
import app.order.Order
import app.order.OrdersResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderCallback(private val handler: ApiListener) : Callback<OrdersResponse> {

  /**
   * Failures show the fixed network message, not the throwable's text.
   */
  override fun onFailure(call: Call<OrdersResponse>, t: Throwable) {
    handler.onError2(AppConstants.networkErrorMessage)
    call.cancel()
  }

  override fun onResponse(call: Call<OrdersResponse>, response: Response<OrdersResponse>) {
    if (response.body() == null) {
      // A null body, as on a non-2xx status, is an unexpected response and the call is cancelled.
      handler.onError2(AppConstants.unexpectedResponse)
      call.cancel()
    } else if (response.body() != null) {
      val code = response.body()!!.code
      if (code != null) {
        if (code == "S00") {
          // The orders are stored before onSuccess so the handler reads the new list.
          Order.setOrders(response.body()!!.details)
          handler.onSuccess()
        } else if (response.body()!!.code == "F03") {
          // Like success, session expiry returns without cancelling the call.
          handler.onSessionExpired()
        } else {
          handler.onError2(response.body()!!.message)
          call.cancel()
        }
      } else {
        // A body without a code gets the fixed server error message.
        handler.onError2(AppConstants.serverErrorMessage)
        call.cancel()
      }
    } else {
      handler.onError2(AppConstants.serverErrorMessage)
      call.cancel()
    }
  }
}
