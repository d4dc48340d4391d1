/*
 * A dialog listener that asks the system for CALL_PHONE on behalf of SpaDetailActivity, tagging
 * the request with the activity's callPermissionRequestCode.
 */
package app.detail.listeners

import android.content.DialogInterface
import android.os.Build
import com.renrenex.inorbit.activity.directorydetail.SpaDetailActivity

class SpaDetailPermissionListener(private val activity: SpaDetailActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // Activity.requestPermissions exists only from API 23 (M). Below that the click does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(arrayOf(android.Manifest.permission.CALL_PHONE), activity.callPermissionRequestCode)
        }
    }
}
