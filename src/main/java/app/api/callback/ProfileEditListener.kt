/*
 * Receives the outcome of a profile edit: either an error message or success.
 */
package app.api.callback

interface ProfileEditListener {
    fun onError(message: String)
    fun onSuccess2()
}
