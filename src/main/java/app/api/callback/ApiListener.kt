/*
 * Callbacks a request handler invokes to report session expiry, errors, completion or success.
 */
package app.api.callback

interface ApiListener {
    fun onSessionExpired()
    fun onError2(message: String)
    fun onComplete()
    fun onSuccess()
}
