/*
 * Runs after a retry delay: shows the presenter's dialog, then re-sends the event detail request
 * built from the user's session ID and the activity's store ID.
 */
package app.detail.listeners

import app.api.callback.ApiRequestSender
import app.model2.EventRequest
import app.state.User

class EventReloadRunnable(private val listener: EventRetryClickListener) : Runnable {
    override fun run() {
        // With a null presenter the dialog is skipped, but the request below is still sent.
        listener.activity.presenter?.showDialog()

        // Requests the event details again for the current session
        ApiRequestSender()
                .fetchEventDetail(
                        listener.activity,
                        EventRequest(User.getInstance().sessionId, listener.activity.storeId))
    }
}
