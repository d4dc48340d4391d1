package app.detail.listeners

import app.api.callback.ApiRequestSender
import app.store.restaurant.RestaurantRequest
import app.state.User

class DineDetailLoadRunnable(private val listener: DineDetailDelayedLoadListener) : Runnable {

    override fun run() {
        val presenter = listener.activity.presenter
        if (presenter != null) {
            presenter.showDialog()
        }
        val sender = ApiRequestSender()
        // Throws if User.instance is unset. The request pairs the session id with this activity's
        // storeId.
        sender.fetchDineDetail(listener.activity, RestaurantRequest(User.instance!!.sessionId, listener.activity.storeId))
    }
}
