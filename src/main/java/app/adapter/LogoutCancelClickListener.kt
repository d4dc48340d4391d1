/*
 * Dialog button listener for declining logout; its handler does nothing itself.
 */
package app.adapter

import android.content.DialogInterface

object LogoutCancelClickListener: DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {

    }
}
