/*
 * Shared, stateless dialog button handler whose click has no effect.
 */
package app.shop.listeners

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
