/*
 * Routes a sign-out menu tap to UserMenuAdapter's logout dialog.
 */
package app.adapter

import android.view.View

class SignOutMenuClickListener(private val userMenuAdapter: UserMenuAdapter): View.OnClickListener {
    override fun onClick(view: View) {
        userMenuAdapter.showLogoutDialog()
    }
}
