package app.api.callback

interface ProfileLoadListener {
    fun onLoading()
    fun onHide()
    fun onError(message: String)

}
