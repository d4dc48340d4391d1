package app.adapter

import android.content.DialogInterface

/**
 * Dialog listener that does nothing, for the offer terms' Okay button, which only dismisses.
 */
object OfferTermsCloseClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int)= Unit
}
