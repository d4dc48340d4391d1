/*
 * Dialog button listener that forwards a confirmed logout to the user menu adapter's sign-out
 * listener.
 */
package app.adapter

import android.content.DialogInterface

class LogoutClickListener(private val adapter: UserMenuAdapter) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        adapter.signOutListener.onSignOut()
    }

}
