package app.userdetail.listener

import app.api.callback.ApiRequestSender
import app.state.SessionTokenRequest
import app.state.User

/**
 * Shows the progress dialog and then asks for the blog list using the current session id.
 */
class DelayedDialogRunnable(private val postClickListener : DelayedPostClickListener) : Runnable {
    override fun run() {
        // If presenter is null, no dialog is shown but the request is still sent.
        postClickListener.activity.presenter?.showDialog()

        val apiRequestSender = ApiRequestSender()
        apiRequestSender.signOut(
            postClickListener.activity, SessionTokenRequest(
                User.instance.sessionId
            )
        )
    }
}
