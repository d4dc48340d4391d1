package app.api.callback

interface BaseCallbackListener {
    fun onStart()
    fun onSessionExpired()
    fun onMessage(message: String)
    fun onEmpty()
    fun onRetry()
}
