/*
 * Lets the user enter a mobile number, checks it locally, sends it as a login request, and on
 * success opens OTP verification with that number. The Continue button gets a LoginActionListener,
 * and the companion's onContinueClick gives outside code a way into the private validation. The
 * request reports back through the ApiListener callbacks. onSuccess and onError2 both close the
 * loading dialog that validation opened before sending.
 */
package com.renrenex.inorbit.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.content.res.AppCompatResources
import android.util.Log
import android.view.View
import android.widget.TextView
import app.base.res.ViewIds
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.listeners.LoginActionListener
import app.presenter.LoadingDialog
import app.state.ContactRequest
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.CustomButton
import com.renrenex.inorbit.custom.CustomEditText

class LoginActivity : AppCompatActivity(), ApiListener {

    companion object {
        /**
         * Forwards to the private validateMobileAndLogin, so code outside this class, such as a
         * click listener, can start validation.
         */
        fun onContinueClick(activity: LoginActivity) = activity.validateMobileAndLogin()
    }

    /**
     * Created in onCreate, shown just before the login request, and dismissed in onSuccess or
     * onError2.
     */
    internal var progress: LoadingDialog? = null

    override fun onComplete() {
    }

    /**
     * On failure the user stays on this screen and sees the message in a snackbar, so they can
     * correct the number and retry.
     */
    override fun onError2(message: String) {
        progress?.dismissDialog()
        showSnackbar(message)

    }

    private fun showSnackbar(message: String) {
        // The snackbar is anchored to the Continue button, so that button must be in the current
        // layout.
        val snackbar = Snackbar.make(findViewById<CustomButton>(ViewIds.btnContinue),
                message, Snackbar.LENGTH_SHORT)
        val sbView: View = snackbar.getView()
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view))
        // Finds the support library's snackbar text view by its id to recolor the message; the
        // cast expects that id to be a TextView.
        val textView = sbView.findViewById<View>(android.support.design.R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this, R.color.sb_title))
        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        progress=LoadingDialog(this)


        findViewById<CustomButton>(ViewIds.btnContinue).setOnClickListener(LoginActionListener(this))

        val fbDrawable: Drawable? = AppCompatResources.getDrawable(this,R.drawable.ic_facebook)
        val googleDrawable: Drawable? = AppCompatResources.getDrawable(this,R.drawable.ic_google_login)

        // Relative compound drawables need API 17; on older devices the social login buttons show
        // no icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            findViewById<CustomButton>(ViewIds.btnLoginFB).setCompoundDrawablesRelativeWithIntrinsicBounds(fbDrawable,null,null,null)
            findViewById<CustomButton>(ViewIds.btnLoginGoogle).setCompoundDrawablesRelativeWithIntrinsicBounds(googleDrawable,null,null,null)
        }
    }

    override fun onSessionExpired() {
    }

    override fun onSuccess() {
        progress?.dismissDialog()
        Log.i("Log","Success")
        // The number is read again from the field and passed under "MobileNo"; finish() keeps
        // login out of the back stack.
        var intent= Intent(this,OTPVerificationActivity::class.java)
        val mobNumber=findViewById<CustomEditText>(ViewIds.etLoginMobile)
        intent.putExtra("MobileNo",mobNumber.text.toString())
        startActivity(intent)
        finish()
    }

     private fun validateMobileAndLogin(){
        // Checks run in order: empty shows the required message, and fewer than 10 characters
        // shows the invalid message. For example, "98765" (length 5) fails, while any 10 or more
        // characters pass, since only length is checked here.
        if (findViewById<CustomEditText>(ViewIds.etLoginMobile).text.toString().isEmpty()){
            findViewById<TextInputLayout>(ViewIds.tilLoginMobile).error=AppConstants.fieldRequiredMessage
        }else if (findViewById<CustomEditText>(ViewIds.etLoginMobile).text.toString().length<10){
            findViewById<TextInputLayout>(ViewIds.tilLoginMobile).error=AppConstants.invalidMobileMessage
        }else{
            // Clears any earlier error before the request goes out.
            findViewById<TextInputLayout>(ViewIds.tilLoginMobile).error=""
             progress?.showDialog()
            // The result comes back asynchronously through onSuccess or onError2 on this activity.
            ApiRequestSender().login(1, this, ContactRequest(findViewById<CustomEditText>(ViewIds.etLoginMobile).text.toString()))
        }
    }
}
