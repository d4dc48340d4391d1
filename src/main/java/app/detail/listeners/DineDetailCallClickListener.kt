/*
 * Handles a tap on the call control of DineDetailActivity: when the activity reports CALL_PHONE as
 * granted it opens the call dialog, otherwise it asks for the permission.
 */
package app.detail.listeners

import android.Manifest
import android.view.View
import com.renrenex.inorbit.activity.directorydetail.DineDetailActivity

class DineDetailCallClickListener(private val activity: DineDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val granted = activity.hasPermission(Manifest.permission.CALL_PHONE)
        if (granted) {
            activity.showCallDialog()
        } else {
            activity.requestPermission()
        }
    }
}
