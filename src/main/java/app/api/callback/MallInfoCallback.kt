/*
 * Handles the mall-info reply for an ApiListener. S00 caches the items through InfoItem and calls
 * onSuccess, F03 calls onSessionExpired, and any other code passes the server's message to
 * onError2.
 */
package app.api.callback

import app.config.AppConstants
import app.info.model.InfoItem
import app.info.model.MallInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MallInfoCallback(private val handler: ApiListener) : Callback<MallInfoResponse> {

  override fun onFailure(call: Call<MallInfoResponse>, t: Throwable) {
    // The throwable's localized message may be null, so the fixed network message fills in.
    handler.onError2(t.localizedMessage ?: AppConstants.networkErrorMessage)
    call.cancel()
  }

  override fun onResponse(call: Call<MallInfoResponse>, response: Response<MallInfoResponse>) {
    // A null body, as on a non-2xx status, is an unexpected response.
    if (response.body() == null) {
      handler.onError2(AppConstants.unexpectedResponse)
      call.cancel()
    } else if (response.body() != null) {
      val code = response.body()!!.code
      if (code != null) {
        if (code == "S00") {
          // The cache is stored before onSuccess so the handler can read it at once.
          InfoItem.setCache(response.body()!!.items)
          handler.onSuccess()
        } else if (response.body()!!.code == "F03") {
          // F03, like S00, returns without cancelling the call.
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
