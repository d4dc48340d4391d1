/*
 * Resends the OTP. It shows the activity's progress dialog if one exists, then repeats the login
 * request for the stored mobile number, passing 0 as the first argument.
 */
package app.listeners

import android.view.View
import app.api.callback.ApiRequestSender
import app.state.ContactRequest
import com.renrenex.inorbit.activity.OTPVerificationActivity

class OtpResendListener(private val activity: OTPVerificationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.progressDialog?.showDialog()

        ApiRequestSender().login(0, activity, ContactRequest(activity.mobileNo))
    }
}
