/*
 * Runs after a retry delay: shows the presenter's dialog, then re-sends the entertainment detail
 * request with the user's session ID and the activity's store ID.
 */
package app.detail.listeners

import app.api.callback.ApiRequestSender
import app.state.User
import app.store.mall.MallStoreRequest

class EntertainmentReloadRunnable(private val listener: EntertainmentRetryClickListener) : Runnable {
    override fun run() {
        // With a null presenter the dialog is skipped, but the request below is still sent.
        listener.activity.presenter?.showDialog()

        // Requests the entertainment details again for the current session
        ApiRequestSender()
                .fetchEntertainmentDetail(
                    listener.activity,
                    MallStoreRequest(User.getInstance().sessionId, listener.activity.storeId))
    }
}
