/*
 * Handles a tap on the call control of StoreDetailActivity through the activity class's helper
 * functions. When CALL_PHONE is reported as granted it opens the call dialog, otherwise it
 * triggers a permission request.
 */
package app.detail.listeners

import android.Manifest
import android.view.View
import com.renrenex.inorbit.activity.directorydetail.StoreDetailActivity

class StoreDetailCallClickListener(private val activity: StoreDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val granted = StoreDetailActivity.isPermissionGranted(activity, Manifest.permission.CALL_PHONE)
        if (granted) {
            StoreDetailActivity.openCallDialog(activity)
        } else {
            StoreDetailActivity.triggerPermissionRequest(activity)
        }
    }
}
