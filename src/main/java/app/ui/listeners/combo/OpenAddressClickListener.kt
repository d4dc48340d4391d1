/*
 * Opens SelectAddressActivity only when DealDetails holds at least one user address. With an empty
 * address list, the click does nothing, so the next screen never sees an empty list.
 */
package app.ui.listeners.combo

import android.content.Intent
import android.view.View
import app.api.deal.DealDetails
import com.renrenex.inorbit.activity.combo.ComboDetailActivity
import com.renrenex.inorbit.activity.combo.SelectAddressActivity

class OpenAddressClickListener(val activity: ComboDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (DealDetails.instance.userAddresses.size != 0) {
            activity.startActivity(Intent(activity, SelectAddressActivity::class.java))
        }
    }
}
