/*
 * Maps a contact row's position to an email address and hands it to the adapter's sendEmail.
 */
package app.adapter

import android.view.View
import com.renrenex.inorbit.model.location.LocationModel

class ContactUsItemClickListener(
    private val contactUsAdapter: ContactUsAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Rows 1 to 4 use fixed addresses and row 5 uses the current location's email; row 0 and
        // any other position do nothing.
        when (position) {
            1 -> contactUsAdapter.sendEmail("talktous@mall.example")
            2 -> contactUsAdapter.sendEmail("partnerships@agency.example")
            3 -> contactUsAdapter.sendEmail("support@mall.example")
            4 -> contactUsAdapter.sendEmail("purchase@mall.example")
            5 -> contactUsAdapter.sendEmail(LocationModel.currentLocation().email)
        }
    }
}
