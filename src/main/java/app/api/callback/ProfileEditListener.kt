package app.api.callback

interface ProfileEditListener {
    fun onProfileEditError(message: String)
    fun onProfileEdited()
}
