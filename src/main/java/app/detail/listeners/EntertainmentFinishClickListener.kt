/*
 * Closes the entertainment detail screen when a dialog button is clicked, whichever button it is.
 */
package app.detail.listeners

import android.content.DialogInterface
import com.renrenex.inorbit.activity.directorydetail.EntertainmentDetailActivity

class EntertainmentFinishClickListener(private val activity: EntertainmentDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        activity.finish()
    }
}
