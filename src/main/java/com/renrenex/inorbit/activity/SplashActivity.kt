/*
 * Shows a splash screen, then after a two-second delay hands control to SplashCheckTask, which is
 * given this activity. The ApiListener callbacks then route the user. onSuccess either fetches
 * details for the saved mall or goes straight to MainActivity, onComplete goes to MainActivity,
 * and onError2 wipes both preference files and goes to LoginActivity. One preference file holds
 * the user's session and validity flag, and the other, named by AppConstants.currentMallKey, holds
 * the current mall's id and validity.
 */
package com.renrenex.inorbit.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.widget.TextView
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.listeners.SplashCheckTask
import app.listeners.SplashDelayListener
import app.location.model.LocationSessionRequest
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R

class SplashActivity : AppCompatActivity(), ApiListener {

    var sharedPreferences: SharedPreferences? = null
    var configPreferences: SharedPreferences? = null
    var loader: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        sharedPreferences = getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
        // Mall settings live in their own file, named by currentMallKey, so onError2 can clear
        // them as a unit.
        configPreferences = getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE)

        loader = LoadingDialog(this)
        // The bar colour setters exist from API 21 (Lollipop); older devices keep their default
        // colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        }
        // The Handler is created on the main thread in onCreate, so the task runs on the UI thread
        // after 2000 ms.
        Handler().postDelayed(SplashCheckTask(this), 2000)
    }

    override fun onSessionExpired() {

    }

    override fun onComplete() {
        loader!!.dismissDialog()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onError2(message: String) {
        loader!!.dismissDialog()
        //clear user prefs
        val prefEditor = sharedPreferences!!.edit()
        val configEditor = configPreferences!!.edit()
        configEditor.clear()
        configEditor.apply()
        prefEditor.clear()
        prefEditor.apply()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onSuccess() {

        if(isMallValid()) {
            // Sends the saved session id, defaulting to "", and the saved mall id as a string,
            // where a missing id is sent as "0". The reply comes back through this activity's
            // callbacks again, ending in onComplete or onError2.
            ApiRequestSender().fetchLocationDetails(this, LocationSessionRequest(sharedPreferences!!.getString(AppConstants.userSessionKey, ""), configPreferences!!.getLong(AppConstants.currentMallIdKey, 0).toString()))
        } else {
            loader!!.dismissDialog()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

    }

    fun showConnectionErrorDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_confirm, null)
        val tv_title = dialogView.findViewById(R.id.tvConfirm) as TextView
        val tv_text = dialogView.findViewById(R.id.tvConfirm2) as TextView
        tv_title.text = "Connection error."
        tv_text.text = "No internet connection, please retry."
        builder.setView(dialogView)
        // The Retry button hands this activity to SplashDelayListener.
        builder.setPositiveButton("Retry", SplashDelayListener(this))
        val dialog = builder.create()
        dialog.show()

    }

    fun isMallValid(): Boolean {
        return configPreferences!!.getBoolean(AppConstants.currentMallValidKey, false)
    }

    fun isValid(): Boolean {
        // Reloads the preferences before reading, so the check works even if the field has not
        // been assigned yet.
        sharedPreferences = getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
        return sharedPreferences!!.getBoolean(AppConstants.userIsValidKey, false)
    }

    fun isNetworkAvailable(activity: AppCompatActivity): Boolean {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null active network counts as unavailable, and so does a network that exists but is
        // not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
