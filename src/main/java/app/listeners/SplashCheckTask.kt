package app.listeners

import android.content.Intent
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.state.SessionTokenRequest
import com.renrenex.inorbit.activity.LoginActivity
import com.renrenex.inorbit.activity.SplashActivity

    // Fetch user details if the activity is valid, otherwise go to Login
    class SplashCheckTask(private val activity: SplashActivity) : Runnable {
        override fun run() {
            // Same checks as SplashDelayedCheckTask, but holds the activity directly. Invalid state
            // opens Login and finishes the splash; no network shows the error dialog instead of a
            // request.
            if (activity.isValid()) {
                if (activity.isNetworkAvailable(activity)) {
                    activity.loader?.showDialog()
                    val requestSender = ApiRequestSender()
                    // A missing session token becomes an empty string.
                    val sessionToken = activity.sharedPreferences!!
                        .getString(AppConstants.userSessionKey, "")
                    requestSender.fetchUserDetails(activity, SessionTokenRequest(sessionToken))
                } else {
                    activity.showConnectionErrorDialog()
                }
            } else {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
        }
    }
