/*
 * Collects a six-digit code typed one character per box, sends it with the mobile number as a
 * verification request, and routes the user based on the reply. onCreate reads the number from the
 * launching intent, attaches a watcher to each of the six boxes, and prepares the loading dialog
 * and the preferences. The watcher on the last box builds the code and calls verifyOtp once all
 * six boxes hold a character. The ApiListener callbacks then dismiss the dialog and either show a
 * snackbar or, on success, save the session and open MainActivity or RegisterActivity.
 */
package com.renrenex.inorbit.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.listeners.OtpResendListener
import app.presenter.LoadingDialog
import app.state.ContactKeyRequest
import app.state.OtpVerifyResponse
import app.state.User

import com.renrenex.inorbit.R

import kotlinx.android.synthetic.main.activity_otp_verification.*

class OTPVerificationActivity : AppCompatActivity(), ApiListener {

    // verifyOtp shows this dialog before the request, and onError2, onSuccess and onComplete each
    // dismiss it.
    var progressDialog: LoadingDialog? = null
    var mobileNo = ""
    // Only the sixth box's watcher fills this, by joining all six boxes; verifyOtp sends whatever
    // it holds.
    var otp = ""
    var preferences: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_verification)
        // This number is shown in the title, sent with the code, and passed to RegisterActivity as
        // "MobileToReg" when the number is not registered.
        mobileNo = intent.getStringExtra("MobileNo")

        tvTitle.text = "An OTP code has been sent to\n $mobileNo\nplease verify the code and we're good to go."

        etOtp1.requestFocus()

        // Each box gets its own watcher that holds that view, so afterTextChanged can tell from
        // the view id which box changed.
        etOtp1.addTextChangedListener(OtpTextWatcher(etOtp1))
        etOtp2.addTextChangedListener(OtpTextWatcher(etOtp2))
        etOtp3.addTextChangedListener(OtpTextWatcher(etOtp3))
        etOtp4.addTextChangedListener(OtpTextWatcher(etOtp4))
        etOtp5.addTextChangedListener(OtpTextWatcher(etOtp5))
        etOtp6.addTextChangedListener(OtpTextWatcher(etOtp6))

        progressDialog = LoadingDialog(this)

        // onSuccess writes the session here through preferences!!, so this must be set before any
        // reply arrives.
        preferences = getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
        btnResendCOde.setOnClickListener(OtpResendListener(this));
    }

    // The reply comes back through the ApiListener callbacks on this activity, which was passed as
    // the first argument.
    fun verifyOtp(){
        progressDialog?.showDialog()
        ApiRequestSender().sendOtp(this, ContactKeyRequest(mobileNo, otp))
    }

    override fun onError2(message: String) {
        progressDialog?.dismissDialog()
        showErrorSnackbar(message)
    }

    // The snackbar is anchored to etOtp1, and a null msg shows as empty text; it differs from
    // showSuccessSnackbar only in its background colour.
    fun showErrorSnackbar(msg:String?){
        val snackbar = Snackbar.make(etOtp1, msg.orEmpty(), Snackbar.LENGTH_SHORT)
        val sbView = snackbar.getView()
        sbView.setBackgroundColor(ContextCompat.getColor(this@OTPVerificationActivity, R.color.sb_view))
        // The support library's own snackbar text view is looked up so the message colour can be
        // changed.
        val textView = sbView.findViewById(android.support.design.R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this@OTPVerificationActivity, R.color.sb_title))
        snackbar.show()

    }
    fun showSuccessSnackbar(msg:String?){
        val snackbar = Snackbar.make(etOtp1, msg.orEmpty(), Snackbar.LENGTH_SHORT)
        val sbView = snackbar.getView()
        sbView.setBackgroundColor(ContextCompat.getColor(this@OTPVerificationActivity, R.color.sb_view_success))
        val textView = sbView.findViewById(android.support.design.R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this@OTPVerificationActivity, R.color.sb_title))
        snackbar.show()

    }

    // The branch depends on the registered flag in the shared OtpVerifyResponse instance, not on
    // data passed to this method.
    override fun onSuccess() {
        progressDialog?.dismissDialog()
        if(OtpVerifyResponse.instance.details.registered){
            User.instance = OtpVerifyResponse.instance.details.user
            User.totalCount = OtpVerifyResponse.instance.details.totalCount
            // The session id and a valid flag are stored before leaving; apply queues the write
            // rather than blocking.
            val editor = preferences!!.edit()
            editor.putString(AppConstants.userSessionKey, OtpVerifyResponse.instance.details.user.sessionId)
            editor.putBoolean(AppConstants.userIsValidKey, true)
            editor.apply()
            val intent = Intent(this@OTPVerificationActivity, MainActivity::class.java)
            startActivity(intent)
            // finish takes this screen off the back stack, so pressing Back from the next screen
            // does not return to code entry.
            finish()
        }else{
            val intent = Intent(this@OTPVerificationActivity, RegisterActivity::class.java)
            intent.putExtra("MobileToReg", mobileNo)
            startActivity(intent)
            finish()
        }
    }

    override fun onSessionExpired() {

    }

    // The dialog is dismissed and the code is reported as sent to mobileNo.
    override fun onComplete() {
        progressDialog?.dismissDialog()
        showSuccessSnackbar("OTP code successfully sent to $mobileNo")
    }


    // Focus moves forward when a box gets one character and back when a box is emptied, so the six
    // boxes act like one code field.
    inner class OtpTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            when (view.id) {

                // Emptying the first box only clears focus, because there is no earlier box to
                // move back to.
                R.id.etOtp1 -> if (text.length == 1) {
                    etOtp2.requestFocus()
                } else if (text.isEmpty()) {
                    etOtp1.clearFocus()
                }
                R.id.etOtp2 -> if (text.length == 1) {
                    etOtp3.requestFocus()
                } else if (text.isEmpty()) {
                    etOtp1.requestFocus()
                }
                R.id.etOtp3 -> if (text.length == 1) {
                    etOtp4.requestFocus()
                } else if (text.isEmpty()) {
                    etOtp2.requestFocus()
                }
                R.id.etOtp4 -> if (text.length == 1) {
                    etOtp5.requestFocus()
                } else if (text.isEmpty()) {
                    etOtp3.requestFocus()
                }
                R.id.etOtp5 -> if (text.length == 1) {
                    etOtp6.requestFocus()
                } else if (text.isEmpty()) {
                    etOtp4.requestFocus()
                }
                R.id.etOtp6 -> if (text.length == 1) {
                    // Example: boxes holding 1,2,3,4,5,6 give "123456", which has length 6 and
                    // sends the request. If box 3 is empty the result is five characters long and
                    // nothing is sent. Typing into box 6 again starts another request.
                    otp = etOtp1.text.toString()+etOtp2.text.toString()+etOtp3.text.toString()+etOtp4.text.toString()+etOtp5.text.toString()+etOtp6.text.toString()
                    if(otp.length == 6){
                        verifyOtp()
                    }
                }  else if (text.isEmpty()) {
                    etOtp5.requestFocus()
                }
                else -> {
                }
            }

        }
    }
}
