/*
 * Handles the location-detail reply for an ApiListener and stores the location through
 * LocationModel on success. Unlike most callbacks here it has no F03 branch, so a session-expiry
 * code reaches onError2 like any other code.
 */
package app.api.callback

import app.config.AppConstants
import app.location.model.LocationDetailResponse
import com.renrenex.inorbit.model.location.LocationModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocationDetailsCallback(private val handler: ApiListener) : Callback<LocationDetailResponse> {

  /**
   * The throwable is dropped: the handler gets the fixed network message.
   */
  override fun onFailure(call: Call<LocationDetailResponse>, t: Throwable) {
    handler.onError2(AppConstants.networkErrorMessage)
    call.cancel()
  }

  /**
   * Only code "S00" stores the location and calls onComplete; any other code sends the server
   * message to onError2.
   */
  override fun onResponse(call: Call<LocationDetailResponse>,
      response: Response<LocationDetailResponse>) {
    // A null body, as on a non-2xx status, counts as an unexpected response.
    if (response.body() == null) {
      handler.onError2(AppConstants.unexpectedResponse)
      call.cancel()
    } else if (response.body() != null) {
      val code = response.body()!!.code
      if (code != null) {
        if (code == "S00") {
          LocationModel.setLocation(response.body()!!.location)
          // Only this success path leaves the call uncancelled; every error path cancels it.
          handler.onComplete()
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
