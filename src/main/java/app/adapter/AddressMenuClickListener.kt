/*
 * Opens DetailActivity with the assist-type extra set to the address key whenever a user menu row
 * is clicked, using the menu adapter's context, which must not be null.
 */
package app.adapter

import android.content.Intent
import android.view.View
import app.config.AppConstants
import com.renrenex.inorbit.activity.DetailActivity

class AddressMenuClickListener(private val userMenuAdapter: UserMenuAdapter) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(userMenuAdapter.context!!, DetailActivity::class.java)
        intent.putExtra(AppConstants.assistTypeKey, AppConstants.assistAddressKey)
        userMenuAdapter.context!!.startActivity(intent)
    }
}
