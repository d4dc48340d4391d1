/*
 * Collects a delivery address, validates it, and drives a purchase through the checkout API and
 * the Razorpay payment sheet. Submitting the form checks the fields top to bottom and stores the
 * save-address choice. It then shows the loading dialog and sends either a single-deal or a cart
 * checkout request, chosen by initType. The ApiListener callbacks close that dialog: onSuccess
 * opens Razorpay with an amount taken from the same deal or cart source, and onComplete shows the
 * success dialog. Once Razorpay reports a payment id, onPaymentSuccess sends it with the current
 * transaction reference through redirectPay.
 */
package com.renrenex.inorbit.activity.combo

import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.base.res.ViewIds
import app.api.deal.CheckoutRequest
import app.api.deal.DealDetails
import app.api.deal.PaymentRequest
import app.api.deal.PaymentTxn
import app.api.cart.CartCheckoutRequest
import app.api.cart.CartDeal
import app.api.cart.CartHolder
import app.state.User
import app.config.AppConstants
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.ui.listeners.combo.CancelClickListener
import app.ui.listeners.combo.ConfirmOkListener
import app.ui.listeners.combo.ContinueClickListener
import app.ui.listeners.combo.LoginClickListener
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.CustomButton
import com.renrenex.inorbit.custom.CustomEditText
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import org.json.JSONObject

/**
 * AddAddressActivity
 * Activity to perform following functions:
 * Add a new address for payment/delivery
 * Validate the form for correct user input
 * Complete the purchasing flow using API
 * Integrate Razorpay Checkout as payment gateway
 */
class AddAddressActivity : AppCompatActivity(), ApiListener, PaymentResultListener
{
    //Instance of progress dialog for network operation
    var progressHelper: LoadingDialog? = null;
    //Whether the address should be saved, sent along with the checkout request
    var saveAddress: Boolean = false;
    //Intent param to determine checkout is in cart or in deal page
    // 1 -> check out from deal page, any other value -> check out from cart page
    var initType: Int = 1;

    // Sets up the screen in a fixed order. The layout comes first because every findViewById below
    // needs it. Then come initType, the toolbar, the loading dialog, one FieldErrorWatcher per
    // input, the prefilled user data and the continue button.
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        //Enable back navigation buttons
        // A missing extra falls back to 1, which means the deal-page checkout.
        initType = intent.getIntExtra("initType", 1);
        // The toolbar becomes the action bar, so the up arrow enabled next reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar));
        supportActionBar?.setDisplayHomeAsUpEnabled(true);

        //Instantiate progress dialog
        progressHelper = LoadingDialog(this);

        //Attach listeners to edit texts
        findViewById<CustomEditText>(ViewIds.etAddFName).addTextChangedListener(FieldErrorWatcher(
                findViewById(ViewIds.etAddFName)));
        // Each watcher is given the same view it listens to, because afterTextChanged picks which
        // error layout to clear by that view's id.
        findViewById<CustomEditText>(ViewIds.etAddLName).addTextChangedListener(FieldErrorWatcher(
                findViewById(ViewIds.etAddLName)));
        findViewById<CustomEditText>(ViewIds.etAddContact).addTextChangedListener(
                FieldErrorWatcher(findViewById(ViewIds.etAddContact)));
        findViewById<CustomEditText>(ViewIds.etAddPin).addTextChangedListener(FieldErrorWatcher(
                findViewById(ViewIds.etAddPin)));
        findViewById<CustomEditText>(ViewIds.etAddCity).addTextChangedListener(FieldErrorWatcher(
                findViewById(ViewIds.etAddCity)));
        findViewById<CustomEditText>(ViewIds.etAddState).addTextChangedListener(FieldErrorWatcher(
                findViewById(ViewIds.etAddState)));
        findViewById<CustomEditText>(ViewIds.etAddAddress).addTextChangedListener(
                FieldErrorWatcher(findViewById(ViewIds.etAddAddress)));

        //Prefill fields according to user details
        prefillFields();

        //Attach listener to continue button
        val continueButton: CustomButton = findViewById(ViewIds.btnContinue);
        // ContinueClickListener is handed this activity. The companion function onContinueClicked
        // is the entry point that runs validateAndSubmit on a given instance.
        continueButton.setOnClickListener(ContinueClickListener(this));
    }

    //Override back navigation button invoking function
    override fun onOptionsItemSelected(item: MenuItem?): Boolean
    {
        // Only the toolbar's up arrow is handled here, and it just finishes the activity. A null
        // item or any other id goes to the default handling.
        return when {
            item != null && item.itemId == android.R.id.home -> {
                finish();
                // Returning true marks the menu event as consumed.
                true;
            }
            else -> super.onOptionsItemSelected(item);
        }
    }

    /**
     * BEGIN PAYMENT SECTION
     * Following functions take care of payment activity of Razorpay checkout
     */
    fun startRazorpayCheckout()
    {
        //Instance of Razorpay SDK
        val razorpayCheckout: Checkout = Checkout();

        //Logo shown in the checkout
        razorpayCheckout.setImage(R.mipmap.ic_launcher);

        // The whole config is built inside one try, so a failure at any put, any singleton read or
        // the open call lands in the single catch below.
        try
        {
            val paymentConfig: JSONObject = JSONObject();
            paymentConfig.put("name", "ShopSphere");
            // The transaction reference is the description shown in the payment sheet, so
            // PaymentTxn.getCurrent() must already hold this purchase's transaction when checkout
            // opens.
            paymentConfig.put("description", PaymentTxn.getCurrent().txnRefNo);
            paymentConfig.put("currency", "INR");

            //Prefilled data including user contact and email
            val notesObj: JSONObject = JSONObject();
            // Email and contact come from the User singleton, not from the form, so a contact
            // number edited in the form is not what Razorpay shows.
            notesObj.put("email", User.getInstance().email);
            notesObj.put("contact", User.getInstance().contactNo);

            //Set email and contact readonly in Razorpay checkout
            val readonlyObj: JSONObject = JSONObject();
            readonlyObj.put("contact", true);
            readonlyObj.put("email", true);

            // readonly and prefill use the same keys, contact and email, so each prefilled value
            // is locked in the sheet.
            paymentConfig.put("readonly", readonlyObj);
            paymentConfig.put("prefill", notesObj);

            // Deal page: the amount is the deal price. Cart: each item's price, times its quantity,
            // summed, as the cart's total. Both are counted in paise, the smallest currency unit:
            // two cart items at 250 and 149.50 give "39950".
            var amt: Long = 0;
            // This is the same initType test that validateAndSubmit uses, so the amount comes from
            // the same source as the checkout request that was sent.
            if(initType == 1)
            {
                // Math.round gives a Long here, so a price of 499.99 becomes 49999 and a price of
                // 10 becomes 1000.
                amt = Math.round(DealDetails.getInstance().price * 100);
            }
            else
            {
                //Sum of the prices of all cart items in paise, times their quantities
                for(obj in CartHolder.getCurrent().cartList)
                {
                    // Each unit price is rounded to paise before it is multiplied and added: a
                    // price of 149.5 with quantity 3 adds 14950 × 3 = 44850. An empty cart leaves
                    // amt at 0.
                    amt += Math.round(obj.price * 100) * obj.quantity;
                }
            }

            //Amount is sent in the smallest currency unit
            paymentConfig.put("amount", amt.toString());

            // The result of the payment sheet comes back to this activity through the
            // PaymentResultListener methods, onPaymentSuccess or onPaymentError.
            razorpayCheckout.open(this, paymentConfig);
        }
        catch (e: Exception)
        {
            // Any failure while building the config or opening the checkout is logged and shown.
            // The loading dialog was already dismissed in onSuccess, so the form stays on screen.
            Log.e("Razor ERROR", "Error in starting Razorpay Checkout", e);
            showSnackbar("Error in starting Razorpay Checkout");
        }
    }

    // Runs after Razorpay accepts the payment. The loading dialog is shown again and stays until
    // one of the ApiListener callbacks dismisses it.
    override fun onPaymentSuccess(razorpayPaymentId: String?)
    {
        Log.i("ReazorResponse", razorpayPaymentId);
        progressHelper?.showDialog();
        // Sends the session, the same transaction reference used as the checkout description, and
        // the Razorpay payment id. This activity receives the outcome as the ApiListener.
        ApiRequestSender().redirectPay(this,
                                       PaymentRequest(User.getInstance().sessionId,
                                                      PaymentTxn.getCurrent().txnRefNo,
                                                      razorpayPaymentId));
    }

    // The error code is ignored and only Razorpay's response text is shown. The loading dialog is
    // not involved, because it was closed before checkout opened.
    override fun onPaymentError(errorCode: Int, response: String?)
    {
        showSnackbar(response!!);
    }
    /**
     * END OF PAYMENT SECTION
     */

    /**
     * FORM VALIDATION SECTION
     * Following functions complete the validation of form input and prefilled fields
     */
    fun clearFieldErrors()
    {
        // Resets all seven error layouts, one per input, so an error from an earlier submit does
        // not linger when a different field fails this time.
        findViewById<TextInputLayout>(ViewIds.tilFName).setError(null);
        findViewById<TextInputLayout>(ViewIds.tilLName).setError(null);
        findViewById<TextInputLayout>(ViewIds.tilAddContact).setError(null);
        findViewById<TextInputLayout>(ViewIds.tilAddPin).setError(null);
        findViewById<TextInputLayout>(ViewIds.tilAddCity).setError(null);
        findViewById<TextInputLayout>(ViewIds.tilAddState).setError(null);
        findViewById<TextInputLayout>(ViewIds.tilAddAddress).setError(null);
    }

    // The checks form one else-if chain, so only the first failing field gets an error and nothing
    // is sent. The order is first name, last name, contact, pin, city, state, address. A request
    // goes out only when every check passes.
    fun validateAndSubmit()
    {
        clearFieldErrors();

        // Lengths are of the raw text, so a field holding only spaces counts as filled.
        if(findViewById<CustomEditText>(ViewIds.etAddFName).getText().toString().length == 0)
        {
            findViewById<TextInputLayout>(ViewIds.tilFName).setError(AppConstants.fieldRequiredMessage);
        }
        else if(findViewById<CustomEditText>(ViewIds.etAddLName).getText().toString().length == 0)
        {
            findViewById<TextInputLayout>(ViewIds.tilLName).setError(AppConstants.fieldRequiredMessage);
        }
        else if(findViewById<CustomEditText>(ViewIds.etAddContact).getText().toString().length == 0)
        {
            findViewById<TextInputLayout>(ViewIds.tilAddContact).setError(
                    AppConstants.fieldRequiredMessage);
        }
        else if(findViewById<CustomEditText>(ViewIds.etAddContact).getText().toString().length < 10)
        {
            // Reached only for a non-empty contact shorter than 10 characters. For example,
            // "98765" has length 5 and gets the invalid-mobile message, while any length of 10 or
            // more passes this check.
            findViewById<TextInputLayout>(ViewIds.tilAddContact).setError(
                    AppConstants.invalidMobileMessage);
        }
        else if(findViewById<CustomEditText>(ViewIds.etAddPin).getText().toString().length == 0)
        {
            findViewById<TextInputLayout>(ViewIds.tilAddPin).setError(
                    AppConstants.fieldRequiredMessage);
        }
        else if(findViewById<CustomEditText>(ViewIds.etAddPin).getText().toString().length != 6)
        {
            // Reached for a non-empty pin of any length except exactly 6. Both "40001" and
            // "4000012" get the invalid-pin message.
            findViewById<TextInputLayout>(ViewIds.tilAddPin).setError(
                    AppConstants.invalidPinCodeMessage);
        }
        else if(findViewById<CustomEditText>(ViewIds.etAddCity).getText().toString().length == 0)
        {
            findViewById<TextInputLayout>(ViewIds.tilAddCity).setError(
                    AppConstants.fieldRequiredMessage);
        }
        else if(findViewById<CustomEditText>(ViewIds.etAddState).getText().toString().length == 0)
        {
            findViewById<TextInputLayout>(ViewIds.tilAddState).setError(
                    AppConstants.fieldRequiredMessage);
        }
        else if(findViewById<CustomEditText>(ViewIds.etAddAddress).getText().toString().length == 0)
        {
            findViewById<TextInputLayout>(ViewIds.tilAddAddress).setError(
                    AppConstants.fieldRequiredMessage);
        }
        else
        {
            // saveAddress follows the box on each submit. Its value is sent with both checkout
            // requests.
            val cbSave: CheckBox = findViewById(ViewIds.cbSave);
            if(cbSave.isChecked())
            {
                saveAddress = true;
            }
            else
            {
                saveAddress = false;
            }

            clearFieldErrors();

            //Call the checkout API with Deal Details
            if(initType == 1)
            {
                // The dialog is shown before the request and is dismissed in whichever ApiListener
                // callback comes back.
                progressHelper?.showDialog();
                val apiSender: ApiRequestSender = ApiRequestSender();
                // Every form value is read from the views again at this moment, so what is sent is
                // exactly the text the checks above just passed. The deal id is converted to Long
                // and the deal price is sent as a string.
                apiSender.initPay(this@AddAddressActivity,
                                  CheckoutRequest(User.getInstance().sessionId,
                                                  DealDetails.getInstance().dealId.toLong(),
                                                  findViewById<CustomEditText>(ViewIds.etAddFName).getText()
                                                          .toString(),
                                                  findViewById<CustomEditText>(ViewIds.etAddLName).getText()
                                                          .toString(),
                                                  findViewById<CustomEditText>(ViewIds.etAddCity).getText()
                                                          .toString(),
                                                  findViewById<CustomEditText>(ViewIds.etAddPin).getText()
                                                          .toString(),
                                                  findViewById<CustomEditText>(ViewIds.etAddState).getText()
                                                          .toString(),
                                                  findViewById<CustomEditText>(ViewIds.etAddContact).getText()
                                                          .toString(),
                                                  findViewById<CustomEditText>(ViewIds.etAddAddress).getText()
                                                          .toString(),
                                                  "1",
                                                  DealDetails.getInstance().price.toString(),
                                                  true, "", saveAddress));
            }
            else
            {
                progressHelper?.showDialog();

                // Each cart entry is copied into a CartDeal holding its deal id, its price as text
                // and its quantity. An empty cart yields an empty list, which is still sent.
                val cartDealsList: ArrayList<CartDeal> = ArrayList();
                //Iterate through cart and create CartDeal objects
                for(obj in CartHolder.getCurrent().cartList)
                {
                    //New CartDeal object and add to list
                    val temp: CartDeal = CartDeal(obj.dealId, obj.price.toString(), obj.quantity);
                    cartDealsList.add(temp);
                }

                val apiSender: ApiRequestSender = ApiRequestSender();
                // Carries the same address fields as the deal request, but with the list of cart
                // deals in place of a deal id and price.
                apiSender.cartInitPay(this@AddAddressActivity,
                                      CartCheckoutRequest(User.getInstance().sessionId,
                                                          cartDealsList,
                                                          findViewById<CustomEditText>(ViewIds.etAddFName).getText()
                                                                  .toString(),
                                                          findViewById<CustomEditText>(ViewIds.etAddLName).getText()
                                                                  .toString(),
                                                          findViewById<CustomEditText>(ViewIds.etAddCity).getText()
                                                                  .toString(),
                                                          findViewById<CustomEditText>(ViewIds.etAddPin).getText()
                                                                  .toString(),
                                                          findViewById<CustomEditText>(ViewIds.etAddState).getText()
                                                                  .toString(),
                                                          findViewById<CustomEditText>(ViewIds.etAddContact).getText()
                                                                  .toString(),
                                                          findViewById<CustomEditText>(ViewIds.etAddAddress).getText()
                                                                  .toString(),
                                                          true, "", saveAddress));
            }
        }
    }

    //Function to prefill the form with available user data
    fun prefillFields()
    {
        // Only contact, first name and last name are filled, from the User singleton; pin, city,
        // state and address start empty. The ?. call skips a field whose view is not found.
        var editText: CustomEditText? = findViewById(ViewIds.etAddContact);
        editText?.setText(User.getInstance().contactNo);

        editText = findViewById(ViewIds.etAddFName);
        editText?.setText(User.getInstance().firstName);

        editText = findViewById(ViewIds.etAddLName);
        editText?.setText(User.getInstance().lastName);
    }

    companion object
    {
        // A static entry point, so a listener holding only an activity reference can start
        // validation. @JvmStatic also exposes it as a static method to Java callers.
        @JvmStatic
        public fun onContinueClicked(activity: AddAddressActivity)
        {
            activity.validateAndSubmit();
        }
    }

    // Clears a field's error while the user types, once the text meets the same rule
    // validateAndSubmit checks. That rule is at least one character for the names, city, state and
    // address, exactly 10 for contact, and exactly 6 for pin. It never sets an error; only
    // validateAndSubmit does that.
    inner class FieldErrorWatcher(val view: View) : TextWatcher
    {

        // Required by TextWatcher; nothing needs to happen before or during a change.
        override fun beforeTextChanged(charSequence: CharSequence, i1: Int,
                                       i2: Int, i3: Int)
        {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int,
                                   i1: Int, i2: Int)
        {
        }

        override fun afterTextChanged(editable: Editable)
        {
            val strValue: String = editable.toString();
            // Matches on the watched view's id. A view with any other id falls through, and
            // nothing happens.
            when (view.id)
            {
                R.id.etAddFName ->
                {
                    if(strValue.length >= 1)
                    {
                        findViewById<TextInputLayout>(ViewIds.tilFName).setError("");
                    }
                }

                R.id.etAddLName ->
                {
                    if(strValue.length >= 1)
                    {
                        findViewById<TextInputLayout>(ViewIds.tilLName).setError("");
                    }
                }

                R.id.etAddContact ->
                {
                    // Only a length of exactly 10 clears the contact error, so typing an eleventh
                    // digit leaves the current error state as it is.
                    if(strValue.length == 10)
                    {
                        findViewById<TextInputLayout>(ViewIds.tilAddContact).setError("");
                    }
                }

                R.id.etAddCity ->
                {
                    if(strValue.length >= 1)
                    {
                        findViewById<TextInputLayout>(ViewIds.tilAddCity).setError("");
                    }
                }

                R.id.etAddState ->
                {
                    if(strValue.length >= 1)
                    {
                        findViewById<TextInputLayout>(ViewIds.tilAddState).setError("");
                    }
                }

                R.id.etAddPin ->
                {
                    // Only a length of exactly 6 clears the pin error, matching the pin check in
                    // validateAndSubmit.
                    if(strValue.length == 6)
                    {
                        findViewById<TextInputLayout>(ViewIds.tilAddPin).setError("");
                    }
                }

                R.id.etAddAddress ->
                {
                    if(strValue.length >= 1)
                    {
                        findViewById<TextInputLayout>(ViewIds.tilAddAddress).setError("");
                    }
                }
            }
        }
    }

    /**
     * END OF FORM VALIDATION SECTION
     */

    /**
     * RESPONSE HANDLING SECTION
     * FOLLOWING FUNCTIONS OVERRIDE THE GIVEN API CALLBACKS
     */
    override fun onSuccess()
    {
        // Dismisses the dialog shown before the checkout request, then opens the Razorpay sheet.
        // The !! requires progressHelper to have been set in onCreate before any callback arrives.
        progressHelper!!.dismissDialog();
        startRazorpayCheckout();
    }

    // Closes the dialog shown in onPaymentSuccess and reports the finished purchase.
    override fun onComplete()
    {
        progressHelper!!.dismissDialog();
        showPaymentSuccessDialog();
    }

    // The API's error message is shown as a snackbar after the dialog closes. The form stays
    // filled, so it can be submitted again.
    override fun onError2(errorMessage: String)
    {
        progressHelper!!.dismissDialog();
        showSnackbar(errorMessage);
    }

    // Closes the dialog and offers a login prompt instead of a snackbar, since any further request
    // needs a fresh session.
    override fun onSessionExpired()
    {
        progressHelper!!.dismissDialog();
        showSessionExpiredDialog();
    }
    /**
     * END OF RESPONSE HANDLING SECTION
     */

    /**
     * DIALOGS AND SNACKBAR SECTION
     * FOLLOWING FUNCTIONS ARE RESPONSIBLE FOR MANAGING AND DISPLAYING DIALOGS
     * AND SHOWING USERS RELEVANT MESSAGES
     */
    fun showPaymentSuccessDialog()
    {
        // Uses the shared confirm layout and fills its two text views. The positive button goes to
        // ConfirmOkListener with this activity, and the negative one to CancelClickListener.
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this);
        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null);
        (dialogView.findViewById<View>(R.id.tvConfirm) as TextView).setText("Payment Successful.");
        (dialogView.findViewById<View>(R.id.tvConfirm2) as TextView).setText("Thank you for shopping with ShopSphere.");
        alertDialog.setView(dialogView);
        alertDialog.setPositiveButton("Okay", ConfirmOkListener(this));
        alertDialog.setNegativeButton("Cancel", CancelClickListener);
        val dialog: AlertDialog = alertDialog.create();
        dialog.show();
    }

    // The snackbar is anchored on the address field, and Snackbar.make finds a suitable parent
    // from that view. Its default background and text colours are replaced with the app's sb_view
    // and sb_title colours.
    fun showSnackbar(message: String)
    {
        //Get the instance of custom snackbar
        val customSnack: Snackbar = Snackbar.make(findViewById<CustomEditText>(ViewIds.etAddAddress),
                                                  message,
                                                  Snackbar.LENGTH_SHORT);
        val layoutSnack: View = customSnack.getView();
        layoutSnack.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.sb_view));
        // snackbar_text is the support library's id for the message view inside the snackbar
        // layout.
        val textView: TextView = layoutSnack.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.sb_title));
        customSnack.show();
    }

    // Uses the same confirm layout as the success dialog, but with Login as its only button,
    // handled by LoginClickListener with this activity.
    fun showSessionExpiredDialog()
    {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this);
        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null);
        (dialogView.findViewById<View>(R.id.tvConfirm) as TextView).setText("Session Expired.");
        (dialogView.findViewById<View>(R.id.tvConfirm2) as TextView).setText("Please login.");
        alertDialog.setView(dialogView);
        alertDialog.setPositiveButton("Login", LoginClickListener(this));
        val dialog: AlertDialog = alertDialog.create();
        dialog.show();
    }
    /**
     * END OF DIALOGS AND SNACKBAR SECTION
     */
}
