/*
 * Runs after SplashDelayListener's delay and reaches the splash activity through that listener. If
 * the state is valid and the network is up, it shows the loader and sends a user-details request
 * with the stored session token. If the state is valid but there is no network, it shows the
 * connection error dialog; if the state is invalid, it opens Login and closes the splash.
 */
package app.listeners

import android.content.Intent
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.state.SessionTokenRequest
import com.renrenex.inorbit.activity.LoginActivity

// Second phase: fetch user details if the activity is valid, otherwise go to Login
class SplashDelayedCheckTask(private val listener: SplashDelayListener) : Runnable {
    override fun run() {
        if (listener.activity.isValid()) {
            if (listener.activity.isNetworkAvailable(listener.activity)) {
                listener.activity.loader?.showDialog()
                val requestSender = ApiRequestSender()
                // Reading the session token falls back to "" when no session is stored; the
                // request is sent either way.
                val sessionToken = listener.activity.sharedPreferences!!
                    .getString(AppConstants.userSessionKey, "")
                requestSender.fetchUserDetails(listener.activity, SessionTokenRequest(sessionToken))
            } else {
                listener.activity.showConnectionErrorDialog()
            }
        } else {
            listener.activity.startActivity(Intent(listener.activity, LoginActivity::class.java))
            // Finishing the splash removes it from the back stack, so pressing back on Login does
            // not return to it.
            listener.activity.finish()
        }
    }
}
