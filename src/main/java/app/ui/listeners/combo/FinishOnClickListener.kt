/*
 * Closes the given ComboDetailActivity when any button of its dialog is pressed, whatever the
 * value of which.
 */
package app.ui.listeners.combo

import android.content.DialogInterface
import com.renrenex.inorbit.activity.combo.ComboDetailActivity

class FinishOnClickListener(val activity: ComboDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
