/*
 * Handles a tap on the call control of SpaDetailActivity: when CALL_PHONE is reported as granted
 * it opens the call confirmation dialog, otherwise it asks for the permission.
 */
package app.detail.listeners

import android.Manifest
import android.view.View
import com.renrenex.inorbit.activity.directorydetail.SpaDetailActivity

class SpaDetailCallClickListener(private val activity: SpaDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val granted = activity.hasPermission(Manifest.permission.CALL_PHONE)
        if (granted) {
            activity.showCallConfirmDialog()
        } else {
            activity.requestPermission()
        }
    }
}
