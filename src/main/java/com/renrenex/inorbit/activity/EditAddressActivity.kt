/*
 * Edits one saved address, chosen by the "addressPost" intent extra as an index into
 * AddressModel.addresses: it prefills the fields, validates them on save and sends an
 * EditAddressRequest with this activity as the ApiListener. The save button goes through
 * AddressActionListener, and onSaveClicked in the companion also leads to saveAddress. saveAddress
 * shows the loading dialog, and every callback here dismisses it. Success broadcasts
 * addressEditedAction locally and closes the screen, an error shows a snackbar, and session expiry
 * shows a dialog whose Login button is handled by AddressRestartListener. A watcher on each field
 * clears that field's error once its input meets the field's length rule.
 */
package com.renrenex.inorbit.activity

import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.app.Dialog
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
import app.config.AppConstants
import app.listeners.AddressActionListener
import app.listeners.AddressRestartListener
import app.model.address.EditAddressRequest
import app.model.address.Address as AddressModel
import app.state.User
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R
import kotlinx.android.synthetic.main.activity_edit_address.*

class EditAddressActivity : AppCompatActivity(), ApiListener {

    // Lets code holding only the activity reference start a save; it does nothing beyond calling
    // saveAddress.
    companion object {

        // ************ Click listeners ************ //

        @JvmStatic
        fun onSaveClicked(activity: EditAddressActivity) {
            activity.saveAddress()
        }
    }

    // Created in onCreate; the callbacks use !!, so they expect onCreate to have run first.
    var presenter: LoadingDialog? = null
    // Index of the entry being edited; fillFields and saveAddress both index
    // AddressModel.addresses with it, so an index outside the list throws there.
    var position: Int = 0

    // Each ApiListener callback first dismisses the dialog that saveAddress showed before sending
    // the request.
    override fun onSessionExpired() {
        presenter!!.dismissDialog()
        showSessionExpiredDialog()
    }

    override fun onError2(message: String) {
        presenter!!.dismissDialog()
        showSnackbar(message)
    }

    fun showSnackbar(message: String) {
        // Anchored on the address field and recoloured from R.color values before it is shown.
        val snackbar = Snackbar.make(etAddAddress, message, Snackbar.LENGTH_SHORT)
        val view: View = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view));
        val title: TextView = view.findViewById(R.id.snackbar_text) as TextView
        title.setTextColor(ContextCompat.getColor(this, R.color.sb_title))
        snackbar.show();
    }

    override fun onComplete() {
        presenter!!.dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_address)
        position = getIntent().getIntExtra("addressPost", 0)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter = LoadingDialog(this)
        // Each watcher is given its own field so it can find the matching input layout by view id.
        etAddFName.addTextChangedListener(ErrorClearingWatcher(etAddFName))
        etAddLName.addTextChangedListener(ErrorClearingWatcher(etAddLName))
        etAddContact.addTextChangedListener(ErrorClearingWatcher(etAddContact))
        etAddPin.addTextChangedListener(ErrorClearingWatcher(etAddPin))
        etAddCity.addTextChangedListener(ErrorClearingWatcher(etAddCity))
        etAddState.addTextChangedListener(ErrorClearingWatcher(etAddState))
        etAddAddress.addTextChangedListener(ErrorClearingWatcher(etAddAddress))
        // The watchers are attached first, so the setText calls made here pass through them.
        fillFields()
        btnContinue.setOnClickListener(AddressActionListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        var handled = false
        if (item != null) {
            when (item.itemId) {
                android.R.id.home -> {
                    finish()
                    handled = true
                }
            }
        }
        return handled || super.onOptionsItemSelected(item)
    }

    // Screens registered for addressEditedAction through the local broadcast manager are told of
    // the change before this one closes.
    override fun onSuccess() {
        presenter!!.dismissDialog()
        val intent: Intent = Intent(AppConstants.addressEditedAction)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    fun showSessionExpiredDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this);
        val inflater: LayoutInflater? = LayoutInflater.from(this);
        // Inflated with no parent because the AlertDialog hosts the view; a new dialog is built on
        // every call.
        val dialogView: View = inflater!!.inflate(R.layout.dialog_confirm, null);
        val tvTitle: TextView = dialogView.findViewById(R.id.tvConfirm) as TextView;
        val tvMessage: TextView = dialogView.findViewById(R.id.tvConfirm2) as TextView;
        tvTitle.setText("Session Expired.");
        tvMessage.setText("Please login.");
        builder.setView(dialogView);
        builder.setPositiveButton(
                "Login",
                AddressRestartListener(this));
        val dialog: Dialog = builder.create();
        dialog.show();
    }

    fun saveAddress() {
        // Checks run in a fixed order and stop at the first failure, so at most one error shows at
        // a time; e.g. an empty last name together with a 5-digit pin shows only the last-name
        // error.
        clearErrors()
        if (etAddFName.getText()
                .toString()
                .length == 0) {
            tilFName.setError(AppConstants.fieldRequiredMessage)
        } else if (etAddLName.getText()
                .toString()
                .length == 0) {
            tilLName.setError(AppConstants.fieldRequiredMessage)
        } else if (etAddContact.getText()
                .toString()
                .length == 0) {
            tilAddContact.setError(AppConstants.fieldRequiredMessage)
        } else if (etAddContact.getText()
                .toString()
                .length < 10) {
            tilAddContact.setError(AppConstants.invalidMobileMessage)
        } else if (etAddPin.getText()
                .toString()
                .length == 0) {
            tilAddPin.setError(AppConstants.fieldRequiredMessage)
        } else if (etAddPin.getText()
                .toString()
                .length != 6) {
            tilAddPin.setError(AppConstants.invalidPinCodeMessage)
        } else if (etAddCity.getText()
                .toString()
                .length == 0) {
            tilAddCity.setError(AppConstants.fieldRequiredMessage)
        } else if (etAddState.getText()
                .toString()
                .length == 0) {
            tilAddState.setError(AppConstants.fieldRequiredMessage)
        } else if (etAddAddress.getText()
                .toString()
                .length == 0) {
            tilAddAddress.setError(AppConstants.fieldRequiredMessage)
        } else {
            clearErrors()
            presenter?.showDialog()
            // The arguments go in the order session id, addressId of the selected entry converted
            // with toInt, contact, pin, address, city, state, first name, last name; they must
            // match EditAddressRequest's parameter order.
            ApiRequestSender().editAddress(this, EditAddressRequest(User.instance.sessionId,
                    AddressModel.addresses[position].addressId.toInt(),
                    etAddContact.getText()
                            .toString(),
                    etAddPin.getText()
                            .toString(),
                    etAddAddress.getText()
                            .toString(),
                    etAddCity.getText()
                            .toString(),
                    etAddState.getText()
                            .toString(),
                    etAddFName.getText()
                            .toString(),
                    etAddLName.getText()
                            .toString()))

        }
    }

    // Passing null removes any error from each input layout before the checks run again.
    fun clearErrors() {
        tilFName.setError(null)
        tilLName.setError(null)
        tilAddContact.setError(null)
        tilAddPin.setError(null)
        tilAddCity.setError(null)
        tilAddState.setError(null)
        tilAddAddress.setError(null)
    }

    // ************ Helper methods ************ //

    fun fillFields() {
        // Every field is filled from the entry at position, and the entry is read again for each
        // field.
        etAddContact?.setText(AddressModel.addresses[position].contactNo)
        etAddLName?.setText(AddressModel.addresses[position].lastName)
        etAddFName?.setText(AddressModel.addresses[position].firstName)
        etAddAddress?.setText(AddressModel.addresses[position].address)
        etAddPin?.setText(AddressModel.addresses[position].pinCode)
        etAddState?.setText(AddressModel.addresses[position].state)
        etAddCity?.setText(AddressModel.addresses[position].city)
    }

    // ************ Inner classes ************ //

    inner class ErrorClearingWatcher(view: View) : TextWatcher {
        /**
         * Kept so afterTextChanged can switch on its id.
         */
        val view: View = view

        /**
         * Contact clears only at exactly 10 characters and pin only at exactly 6, while the other
         * fields clear on any non-empty text; if the rule is not met, nothing changes and any
         * error stays.
         */
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            when(view.id) {
                R.id.etAddFName -> {
                    if(text.length >= 1) {
                        tilFName.setError("")
                    }
                }
                R.id.etAddLName -> {
                    if (text.length >= 1) {
                        tilLName.setError("")
                    }
                }
                R.id.etAddContact -> {
                    if (text.length == 10) {
                        tilAddContact.setError("")
                    }
                }
                R.id.etAddPin -> {
                    if (text.length == 6) {
                        tilAddPin.setError("")
                    }
                }
                R.id.etAddCity -> {
                    if (text.length >= 1) {
                        tilAddCity.setError("")
                    }
                }
                R.id.etAddState -> {
                    if (text.length >= 1) {
                        tilAddState.setError("")
                    }
                }
                R.id.etAddAddress -> {
                    if (text.length >= 1) {
                        tilAddAddress.setError("")
                    }
                }
            }
        }
        /**
         * Only afterTextChanged does work; these two are empty because TextWatcher requires them.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int , before: Int, count: Int) {}
    }
}
