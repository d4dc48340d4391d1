/*
 * Closes EventDetailActivity through finish() when a dialog button is clicked, whatever button
 * index is passed.
 */
package app.detail.listeners

import android.content.DialogInterface
import com.renrenex.inorbit.activity.directorydetail.EventDetailActivity

class EventDetailFinishListener(private val activity: EventDetailActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
