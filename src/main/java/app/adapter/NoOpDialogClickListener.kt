package app.adapter

import android.content.DialogInterface

/**
 * Shared dialog listener that does nothing, for buttons that only dismiss.
 */
object NoOpDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int)= Unit
}
