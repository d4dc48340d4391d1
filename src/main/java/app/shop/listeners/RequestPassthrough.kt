/*
 * Function object that takes a Picasso RequestCreator and returns that same instance through
 * checkRequest, adding no options.
 */
package app.shop.listeners

import com.squareup.picasso.RequestCreator

object RequestPassthrough : (RequestCreator) -> RequestCreator {
    override fun invoke(requestCreator: RequestCreator): RequestCreator {
        checkRequest(requestCreator)
        return requestCreator
    }

    // Hands the request back unchanged.
    fun checkRequest(requestCreator: RequestCreator): RequestCreator {
        return with(requestCreator) {
            this
        }
    }
}
