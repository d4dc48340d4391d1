package app.api.callback.listener

/** Told by SignOutAdapter's logout dialog when the user confirms signing out. */
interface SignOutListener {
    fun onSignOut()
}
