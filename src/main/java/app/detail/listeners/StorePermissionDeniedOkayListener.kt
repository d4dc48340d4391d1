/*
 * Shared dialog click handler whose body is empty, so it acts on no button.
 */
package app.detail.listeners

import android.content.DialogInterface

object StorePermissionDeniedOkayListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
