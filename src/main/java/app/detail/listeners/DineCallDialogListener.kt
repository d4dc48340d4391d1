/*
 * Places a phone call from the dine detail screen when a dialog button is clicked, dialing the
 * contact number held by the RestaurantDetails singleton.
 */
package app.detail.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.renrenex.inorbit.activity.directorydetail.DineDetailActivity
import app.store.restaurant.RestaurantDetails

class DineCallDialogListener(private val activity: DineDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val number = RestaurantDetails.getInstance().contactNo
        // ACTION_CALL dials directly and needs CALL_PHONE granted first; without it startActivity
        // throws SecurityException.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
        activity.startActivity(intent)
    }
}
