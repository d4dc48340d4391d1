/*
 * Collects a first name, last name and email on a registration form and validates them in order.
 * It then sends them through ApiRequestSender.register, together with the mobile number from the
 * starting intent and the selected gender. The activity itself is passed as the ApiListener, so
 * the server's answer comes back through onSuccess or onError2. A successful registration stores
 * the session id from the User singleton in shared preferences, marks the user valid, and replaces
 * this screen with MainActivity.
 */
package com.renrenex.inorbit.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.TextView
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.ui.listeners.ContinueRegistrationListener
import app.listeners.GenderChangeListener
import app.listeners.RegisterTermsListener
import app.state.RegisterRequest
import app.state.User
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : AppCompatActivity(), ApiListener {

    // Opened in onCreate; onSuccess dereferences it with !!, so callbacks must only arrive after
    // onCreate has run.
    var sharedPreferences: SharedPreferences? = null
    var loader: LoadingDialog? = null
    // Filled from the "MobileToReg" intent extra in onCreate and sent unchanged in the register
    // request.
    var mobile = ""
    // "N/A" is the sentinel that makes submitForm refuse to submit. This class only replaces it
    // inside submitForm, after that check, so something else must change it first, such as the
    // radio group listener set in onCreate.
    var gender = "N/A"
    companion object {
        // Static entry point used by the continue button listener
        @JvmStatic
        fun continueRegistration(activity:RegisterActivity) {
            activity.submitForm()
        }
    }
    override fun onError2(message: String) {
        // The dialog is shown in submitForm just before the request, so it is dismissed here
        // before the error text appears.
        loader!!.dismissDialog()
        showSnackbar(message)
    }
    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(btnContinue, message, Snackbar.LENGTH_SHORT)
        val sbView = snackbar.view
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view))
        val tv_text = sbView.findViewById(R.id.snackbar_text) as TextView
        tv_text.setTextColor(ContextCompat.getColor(this, R.color.sb_title))
        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        loader = LoadingDialog(this)
        sharedPreferences = getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
        mobile = intent.getStringExtra("MobileToReg")

        btnContinue.setOnClickListener(ContinueRegistrationListener(this))
        btnTnC.setOnClickListener(RegisterTermsListener(this))
        radioGroup.setOnCheckedChangeListener(GenderChangeListener(this))
    }

    override fun onComplete() {

    }

    override fun onSessionExpired() {

    }

    override fun onSuccess() {
        Log.i("obtained", User.getInstance().sessionId)
        // Read from the User singleton after the register call reports success.
        val sessionId = User.getInstance().sessionId
        val prefEditor = sharedPreferences!!.edit()
        prefEditor.putString(AppConstants.userSessionKey, sessionId)
        prefEditor.putBoolean(AppConstants.userIsValidKey, true)
        // The validity flag written here is what SplashActivity.isValid reads on a later launch.
        prefEditor.apply()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }


    fun submitForm()
    {
        // Clearing first means only the field that fails on this attempt shows a message.
        clearErrors()
        // The checks form an else-if chain, so only the first failing field gets an error. For
        // example, an empty first name and an empty email show only the first-name error.
        if(etRegsiterFName.text.toString().length==0)
        {
            tilFName.error = AppConstants.fieldRequiredMessage
        }
        else if(etRegsiterLName.text.toString().length==0)
        {
            tilLName.error = AppConstants.fieldRequiredMessage
        }
        else if(etRegsiterEmail.text.toString().length == 0)
        {
            tilRegsiterEmail.error = AppConstants.fieldRequiredMessage
        }
        else if(!etRegsiterEmail.text.toString().contains(".") || !etRegsiterEmail.text.toString().contains("@"))
        {
            tilRegsiterEmail.error = AppConstants.invalidEmailMessage
        }
        else
        {
            if(gender=="N/A") {
                showSnackbar(AppConstants.selectGenderMessage)
            } else {
                // The gender sent is derived only from radioMale: checked gives "Male", anything
                // else gives "Female".
                if(radioMale.isChecked) {
                    gender = "Male"
                } else {
                    gender = "Female"
                }
                clearErrors()
                loader?.showDialog()
                // Field values are sent exactly as typed, without trimming; the outcome returns
                // through this activity's callbacks.
                ApiRequestSender().register(this, RegisterRequest(etRegsiterFName.text.toString(), etRegsiterLName.text.toString(), etRegsiterEmail.text.toString(), mobile, gender))
            }
        }
    }

    // Resets all three error messages that submitForm can set.
    fun clearErrors(){
        tilFName.error = ""
        tilLName.error = ""
        tilRegsiterEmail.error = ""
    }
}
