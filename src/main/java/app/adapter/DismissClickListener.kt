/*
 * Dialog button listener that dismisses the dialog it belongs to.
 */
package app.adapter

import android.content.DialogInterface

object DismissClickListener:DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
