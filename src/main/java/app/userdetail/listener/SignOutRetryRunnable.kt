package app.userdetail.listener

import app.api.callback.ApiRequestSender
import app.state.SessionTokenRequest
import app.state.User

/**
 * Shows the progress dialog and then sends the sign-out request again with the current session id.
 */
class SignOutRetryRunnable(private val retryListener : SignOutRetryListener) : Runnable {
    override fun run() {
        // If presenter is null, no dialog is shown but the request is still sent.
        retryListener.activity.presenter?.showDialog()

        ApiRequestSender().signOut(
            retryListener.activity, SessionTokenRequest(
                User.instance.sessionId
            )
        )
    }
}
