/*
 * Reports paged product loads, list replacement, messages and session expiry.
 */
package app.api.callback

interface ProductListListener {
    fun onNextPageLoaded()
    fun onSessionExpired()
    fun onMessage(message: String)
    fun onFirstPageLoaded()
    fun onListReplaced()
}
