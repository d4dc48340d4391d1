package app.listeners

import android.content.DialogInterface

// Dialog listener that does nothing
object RateAppCancelListener : DialogInterface.OnClickListener {
    /**
     * Same as MapNavigationCancelListener; the dialog closes without further action.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
