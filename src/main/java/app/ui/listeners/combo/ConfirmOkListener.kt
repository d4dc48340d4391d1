/*
 * Handles the confirm button of a dialog on AddAddressActivity. It broadcasts the payment-close
 * action, opens DetailActivity with the order assist type, and then finishes the address screen.
 */
package app.ui.listeners.combo

import android.content.DialogInterface
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import app.config.AppConstants
import com.renrenex.inorbit.activity.DetailActivity
import com.renrenex.inorbit.activity.combo.AddAddressActivity

class ConfirmOkListener(val activity: AddAddressActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Sent through LocalBroadcastManager, so only receivers registered in this app process for
        // paymentCloseAction receive it.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(AppConstants.paymentCloseAction))
        activity.startActivity(Intent(activity, DetailActivity::class.java).apply {
            putExtra(AppConstants.assistTypeKey, AppConstants.assistOrderKey)
        })
        // Finishing after the start call removes the address screen from the back stack, so
        // pressing back from DetailActivity does not return to it.
        activity.finish()
    }
}
