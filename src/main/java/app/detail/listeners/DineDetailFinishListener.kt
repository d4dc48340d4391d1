/*
 * Closes DineDetailActivity through finish() when a dialog button is clicked, whatever button
 * index is passed.
 */
package app.detail.listeners

import android.content.DialogInterface
import com.renrenex.inorbit.activity.directorydetail.DineDetailActivity

class DineDetailFinishListener(private val activity: DineDetailActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
