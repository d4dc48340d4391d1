/*
 * Receives the three outcomes that CartCountCallback reports for a cart-count request.
 */
package app.api.callback

interface CartCountListener {
    fun onCartCountSessionExpired()
    fun onCartCountLoaded()
    fun onCartCountError(message: String)

}
