/*
 * Runs a delayed reload for SpaDetailActivity: it shows the presenter's dialog, then sends the
 * spa-detail request built from the session and storeId.
 */
package app.detail.listeners

import app.api.callback.ApiRequestSender
import app.store.service.ServiceRequest
import app.state.User

class SpaDetailLoadRunnable(private val listener: SpaDetailDelayedLoadListener) : Runnable {

    override fun run() {
        val presenter = listener.activity.presenter
        // When presenter is null no dialog is shown, but the request is still sent.
        if (presenter != null) {
            presenter.showDialog()
        }
        // User.instance!! throws if no user is set.
        ApiRequestSender().fetchSpaDetail(listener.activity, ServiceRequest(User.instance!!.sessionId, listener.activity.storeId))
    }
}
