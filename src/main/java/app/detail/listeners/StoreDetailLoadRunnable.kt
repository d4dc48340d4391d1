package app.detail.listeners

import app.api.callback.ApiRequestSender
import app.store.model.StoreSessionRequest
import app.state.User

class StoreDetailLoadRunnable(private val listener: StoreDetailDelayedLoadListener) : Runnable {

    override fun run() {
        val presenter = listener.activity.presenter
        if (presenter != null) {
            presenter.showDialog()
        }
        val requestSender = ApiRequestSender()
        // Throws if User.instance is unset. The request pairs the session id with the store
        // activity's storeId.
        requestSender.fetchStoreDetail(listener.activity, StoreSessionRequest(User.instance!!.sessionId, listener.activity.storeId))
    }
}
