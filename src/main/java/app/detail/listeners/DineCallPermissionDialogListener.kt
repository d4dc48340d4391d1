/*
 * Asks for the CALL_PHONE runtime permission when a dialog button on the dine detail screen is
 * clicked.
 */
package app.detail.listeners

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import com.renrenex.inorbit.activity.directorydetail.DineDetailActivity

class DineCallPermissionDialogListener(private val activity: DineDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Runtime permission requests exist only from API 23 (M) onward; on older versions this
        // click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), activity.callPermissionRequestCode)
        }
    }
}
