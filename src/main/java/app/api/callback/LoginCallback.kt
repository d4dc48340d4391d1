/*
 * Turns a Retrofit MessageStatus reply into a single ApiListener call. A body with code S00 counts
 * as success and leaves the call open. Any other outcome goes to onError2 and cancels the call: a
 * null body, a null code, another code, or a transport failure.
 */
package app.api.callback

import app.config.AppConstants
import app.state.MessageStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(private val mode: Int, private val handler: ApiListener) :
    Callback<MessageStatus> {
  /**
   * Failures pass the throwable's localized message, or the fixed network message when it is null.
   */
  override fun onFailure(call: Call<MessageStatus>, t: Throwable) {
    handler.onError2(t.localizedMessage ?: AppConstants.networkErrorMessage)
    call.cancel()
  }

  override fun onResponse(call: Call<MessageStatus>, response: Response<MessageStatus>) {
    if (response.body() == null) {
      handler.onError2(AppConstants.unexpectedResponse)
      call.cancel()
    } else if (response.body() != null) {
      val code = response.body()!!.code
      if (code != null) {
        if (code == "S00") {
          // The mode decides which success method runs: 1 calls onSuccess, and any other value,
          // such as 0 or 2, calls onComplete.
          if (mode == 1) {
            handler.onSuccess()
          } else {
            handler.onComplete()
          }
        } else {
          // For example, a code of E01 lands here and forwards the server's own message text
          // unchanged.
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
