/*
 * Lets the signed-in user edit their name, email, date of birth and gender, prefilled from the
 * User singleton, and sends the edit through ApiRequestSender. onCreate must run first: it creates
 * the loading dialog that the callbacks dismiss with !!, attaches the watchers and listeners, then
 * fills the fields. validateAndSubmit shows the loading dialog and sends the request, and the
 * result comes back through the ProfileEditListener and ApiListener callbacks. On onSuccess it
 * broadcasts AppConstants.profileSelectedAction locally and closes, while onSessionExpired offers
 * a login dialog.
 */
package com.renrenex.inorbit.activity.userdetail

import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.api.callback.ProfileEditListener
import app.config.AppConstants
import app.state.ProfileUpdateRequest
import app.state.SessionTokenRequest
import app.state.User
import app.userdetail.listener.DobClickListener
import app.userdetail.listener.EditProfileSubmitListener
import app.userdetail.listener.EditProfileLogoutListener
import app.userdetail.listener.GenderCheckedListener
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R
import kotlinx.android.synthetic.main.activity_edit_profile.*

class EditProfileActivity : AppCompatActivity(), ProfileEditListener, ApiListener {

    // Created in onCreate; onError, onError2 and onSuccess dereference it with !!, so they rely on
    // onCreate having run.
    var presenter : LoadingDialog? = null
    // validateAndSubmit refuses to submit while this still holds "N/A", then overwrites it from
    // the radio buttons.
    var gender = "N/A"

    override fun onSessionExpired() {
        showSessionExpiredDialog()
    }

    override fun onError(message : String) {
        presenter!!.dismissDialog()
        showSnackbar(message)
    }

    override fun onError2(message : String) {
        presenter!!.dismissDialog()
        showSnackbar(message)
    }

    fun showSnackbar(message: String) {
        // Anchored to the submit button; the bar's background and message text are recoloured from
        // colour resources before it is shown.
        val snackbar = Snackbar.make(btnContinue, message, Snackbar.LENGTH_SHORT)
        snackbar.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.sb_view))
        val tv = snackbar.getView().findViewById(R.id.snackbar_text) as TextView
        tv.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.sb_title))
        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        presenter = LoadingDialog(this)
        // These watchers and the gender listener are attached before populateFields, so the
        // prefilled text and the radio button checked there also pass through them.
        etRegsiterFName.addTextChangedListener(ErrorClearingWatcher(etRegsiterFName))
        etRegsiterDob.addTextChangedListener(ErrorClearingWatcher(etRegsiterDob))
        etRegsiterLName.addTextChangedListener(ErrorClearingWatcher(etRegsiterLName))
        btnContinue.setOnClickListener(EditProfileSubmitListener(this))
        radioGroup.setOnCheckedChangeListener(GenderCheckedListener(this))
        etRegsiterDob.setOnClickListener(DobClickListener(this)       )
        populateFields()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.getItemId()) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Dismisses the loading dialog, broadcasts AppConstants.profileSelectedAction through
    // LocalBroadcastManager so receivers in this app can react, then closes the screen.
    override fun onSuccess() {
        presenter!!.dismissDialog()
        val intent = Intent(AppConstants.profileSelectedAction)
        android.support.v4.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    override fun onSuccess2() {
        // Starts a fetch of the user's details for the current session id, reporting back to this
        // same activity; no loading dialog is shown or dismissed here.
        ApiRequestSender().fetchUserDetails(this, SessionTokenRequest(
                User.getInstance().sessionId
        ))
    }

    override fun onComplete() {

    }

    fun showSessionExpiredDialog() {
        var builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this@EditProfileActivity)
        val dialogView = inflater.inflate(R.layout.dialog_confirm, null)
        val tvConfirm = dialogView.findViewById(R.id.tvConfirm) as TextView
        val tvConfirm2 = dialogView.findViewById(R.id.tvConfirm2) as TextView
        tvConfirm.setText("Session Expired.")
        tvConfirm2.setText("Please login.")
        builder.setView(dialogView)
        builder.setPositiveButton("Login", EditProfileLogoutListener(this))
        val dialog = builder.create()
        dialog.show()
    }

    // Clears the matching field's error as soon as it has text.
    inner class ErrorClearingWatcher(val view : View) : TextWatcher {
        /**
         * Only clears errors, never sets them: once the watched field has at least one character,
         * the error of the layout matching its view id is emptied. Deleting the text leaves the
         * error as it is. The email field has no watcher, so its error stays until clearErrors
         * runs on the next submit.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when(view.getId()) {
                R.id.etRegsiterFName -> {
                    if(text.length >= 1 ) {
                        tilFName.setError("")
                    }
                }
                R.id.etRegsiterLName -> {
                    if(text.length >= 1 ) {
                        tilLName.setError("")
                    }
                }
                R.id.etRegsiterDob -> {
                    if(text.length >= 1 ) {
                        tilRegsiterDob.setError("")
                    }
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }
    }

    // Checks the fields in a fixed order and returns at the first failure, so at most one field
    // error or the gender snackbar appears per attempt. The request is sent only when every check
    // passes.
    fun validateAndSubmit() {
        clearErrors()

        if (etRegsiterFName.getText().toString().isEmpty()) {
            tilFName.setError(AppConstants.fieldRequiredMessage)
            return
        }

        if (etRegsiterLName.getText().toString().isEmpty()) {
            tilLName.setError(AppConstants.fieldRequiredMessage)
            return
        }


        if (etRegsiterEmail.getText().toString().isEmpty()) {
            tilRegsiterEmail.setError(AppConstants.fieldRequiredMessage)
            return
        }

        // The text only has to contain both "." and "@" somewhere, so "a@b" is rejected for
        // lacking a dot while "a.b@c" passes.
        if (!etRegsiterEmail.getText().toString().contains(".") || !etRegsiterEmail.getText().toString().contains("@") ) {
            tilRegsiterEmail.setError(AppConstants.invalidEmailMessage)
            return
        }

        if (etRegsiterDob.getText().toString().isEmpty()) {
            tilRegsiterDob.setError(AppConstants.fieldRequiredMessage)
            return
        }

        if (gender.equals("N/A")) {
            showSnackbar(AppConstants.selectGenderMessage)
            return
        }

        // Whatever the gender listener stored, the value sent comes from the radio buttons: "Male"
        // if radioMale is checked, otherwise "Female".
        if (radioMale.isChecked) {
            gender = "Male"
        } else {
            gender = "Female"
        }

        clearErrors()
        presenter?.showDialog()
        ApiRequestSender().editProfile(this, ProfileUpdateRequest(
                User.getInstance().sessionId,
                etRegsiterFName.text.toString(),
                etRegsiterLName.text.toString(),
                etRegsiterEmail.text.toString(),
                gender,
                etRegsiterDob.text.toString()

        ))
    }

    // Runs at the start of every submit, so errors from an earlier attempt do not linger.
    fun clearErrors() {
        tilFName.setError("")
        tilLName.setError("")
        tilRegsiterEmail.setError("")
        tilRegsiterDob.setError("")
    }

    // Any stored gender other than exactly "Male" checks the female button, so after this runs one
    // of the two buttons is always checked.
    fun populateFields() {
        etRegsiterDob?.setText(User.getInstance().dob)
        etRegsiterEmail?.setText(User.getInstance().email)
        etRegsiterFName?.setText(User.getInstance().firstName)
        etRegsiterLName?.setText(User.getInstance().lastName)
        if (User.getInstance().gender.equals("Male")) {
            radioMale.setChecked(true)
            radioFeMale.setChecked(false)
        } else {
            radioMale.setChecked(false)
            radioFeMale.setChecked(true)
        }

    }
}
