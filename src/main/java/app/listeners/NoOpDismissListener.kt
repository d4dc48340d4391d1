package app.listeners

import android.content.DialogInterface

// Dialog listener that does nothing
object NoOpDismissListener : DialogInterface.OnClickListener {
    /**
     * Same as NoOpDialogListener; the dialog closes without further action.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
