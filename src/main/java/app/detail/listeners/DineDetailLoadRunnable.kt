/*
 * Runs a delayed reload for DineDetailActivity: it shows the presenter's dialog, then sends the
 * dine-detail request built from the session and storeId.
 */
package app.detail.listeners

import app.api.callback.ApiRequestSender
import app.store.restaurant.RestaurantRequest
import app.state.User

class DineDetailLoadRunnable(private val listener: DineDetailDelayedLoadListener) : Runnable {

    override fun run() {
        val presenter = listener.activity.presenter
        // When presenter is null no dialog is shown, but the request below is still sent.
        if (presenter != null) {
            presenter.showDialog()
        }
        // User.instance!! throws if no user is set.
        ApiRequestSender().fetchDineDetail(listener.activity, RestaurantRequest(User.instance!!.sessionId, listener.activity.storeId))
    }
}
