package app.listeners

import android.content.DialogInterface

// Dummy object used as a no-op dialog listener
object MapNavigationCancelListener : DialogInterface.OnClickListener {
    /**
     * Lets a button only close the dialog, with no side effect.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
