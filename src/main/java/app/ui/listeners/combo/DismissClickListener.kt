/*
 * Shared stateless dialog button handler; pressing the button runs no code here.
 */
package app.ui.listeners.combo

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
