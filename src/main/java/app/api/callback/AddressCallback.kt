/*
 * Handles the address-list reply. On code S00 it stores the returned details through
 * Address.setAddresses and then calls onSuccess, so a listener can read the stored list once
 * notified. F03 signals an expired session, and every other outcome reports an error message and
 * cancels the call.
 */
package app.api.callback

import app.config.AppConstants
import app.model.address.Address
import app.model.address.AddressListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AddressCallback(val listener: ApiListener) : Callback<AddressListResponse> {
    /**
     * Network failures ignore the throwable and report the fixed network message.
     */
    override fun onFailure(call: Call<AddressListResponse>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }

    override fun onResponse(call: Call<AddressListResponse>, response: Response<AddressListResponse>) {

        if (response.body() != null) {

            if (response.body() != null) {
                val stCode = response.body()!!.code

                if (stCode != null) {
                    if (stCode.equals("S00")) {
                        // Storing comes before onSuccess; reversing the two would let a listener
                        // read the previous list.
                        Address.setAddresses(response.body()!!.details)
                        listener.onSuccess()
                    } else if (response.body()!!.code.equals("F03")) {
                        listener.onSessionExpired()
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
