package app.shop.listeners

import app.api.callback.ApiRequestSender
import app.product.model.ProductRequest
import app.state.User

class DelayedProductLoader(private val listener: DelayedLoadClickListener) : Runnable {
    override fun run() {
        // With a null presenter no dialog appears, but the request for the current product id is
        // still sent.
        listener.activity.presenter?.showDialog()
        ApiRequestSender().fetchProductDetail(listener.activity,
                ProductRequest(User.instance.sessionId, listener.activity.productId))
    }
}
