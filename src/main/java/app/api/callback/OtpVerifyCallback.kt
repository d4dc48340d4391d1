/*
 * Handles the Retrofit reply to OTP verification and reports the result to an ApiListener. On code
 * S00 the body is stored as the shared OtpVerifyResponse instance before onSuccess fires, so the
 * listener can read it from there. A null body, a null code, any other code or a network failure
 * calls onError2 and cancels the call.
 */
package app.api.callback

import app.config.AppConstants
import app.state.OtpVerifyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpVerifyCallback(private val handler: ApiListener) : Callback<OtpVerifyResponse> {

  override fun onFailure(call: Call<OtpVerifyResponse>, t: Throwable) {
    handler.onError2(t.localizedMessage ?: AppConstants.networkErrorMessage)
    call.cancel()
  }

  override fun onResponse(call: Call<OtpVerifyResponse>, response: Response<OtpVerifyResponse>) {
    if (response.body() == null) {
      handler.onError2(AppConstants.unexpectedResponse)
      call.cancel()
    } else if (response.body() != null) {
      val code = response.body()!!.code
      if (code != null) {
        if (code == "S00") {
          // The whole body becomes the shared OtpVerifyResponse instance before onSuccess runs.
          OtpVerifyResponse.setInstance(response.body()!!)
          handler.onSuccess()
        } else {
          // The server's message is passed on as given.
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
