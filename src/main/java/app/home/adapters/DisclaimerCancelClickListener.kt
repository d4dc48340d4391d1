/*
 * Dismisses the disclaimer dialog without doing anything.
 */
package app.home.adapters

import android.content.DialogInterface

object DisclaimerCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
