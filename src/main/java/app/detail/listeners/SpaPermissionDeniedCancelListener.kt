/*
 * A singleton dialog listener whose click does nothing, so its button has no extra action.
 */
package app.detail.listeners

import android.content.DialogInterface

object SpaPermissionDeniedCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {

    }
}
