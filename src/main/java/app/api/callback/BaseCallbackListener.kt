package app.api.callback

interface BaseCallbackListener {
    fun onNextPageLoaded()
    fun onSessionExpired()
    fun onMessage(message: String)
    fun onEmpty()
    fun onRetry()
}
