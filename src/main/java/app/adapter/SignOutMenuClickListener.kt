package app.adapter

import android.view.View

class DelegateClickListener(private val signOutAdapter: SignOutAdapter): View.OnClickListener {
    override fun onClick(view: View) {
        // The adapter builds the logout confirmation dialog; this only forwards the click.
        signOutAdapter.showLogoutDialog()
    }
}
