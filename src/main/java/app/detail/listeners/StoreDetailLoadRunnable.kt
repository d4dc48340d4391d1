/*
 * Runs a delayed reload for StoreDetailActivity: it shows the presenter's dialog, then sends the
 * store-detail request built from the session and storeId.
 */
package app.detail.listeners

import app.api.callback.ApiRequestSender
import app.store.model.StoreSessionRequest
import app.state.User

class StoreDetailLoadRunnable(private val listener: StoreDetailDelayedLoadListener) : Runnable {

    override fun run() {
        val presenter = listener.activity.presenter
        // When presenter is null no dialog is shown, but the request is still sent.
        if (presenter != null) {
            presenter.showDialog()
        }
        // User.instance!! throws if no user is set.
        ApiRequestSender().fetchStoreDetail(listener.activity, StoreSessionRequest(User.instance!!.sessionId, listener.activity.storeId))
    }
}
