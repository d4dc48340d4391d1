/*
 * Forwards the dialog button press to MainActivity.onRateClick with the held main activity; the
 * button index is ignored.
 */
package app.listeners

import android.content.DialogInterface
import com.renrenex.inorbit.activity.MainActivity

class RateAppOkListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        MainActivity.onRateClick(activity)
    }
}
