package app.api.callback.listener

/** Told by UserMenuAdapter's logout dialog when the user confirms signing out. */
interface SignOutListener {
    fun onSignOut()
}
