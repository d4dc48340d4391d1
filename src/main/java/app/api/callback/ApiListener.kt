package app.api.callback

interface ApiListener {
    fun onSessionExpired()
    fun onError(message: String)
    fun onComplete()
    fun onSuccess()
}
