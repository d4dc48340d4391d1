/*
 * Opens DetailActivity from a user menu row, passing the contact assist type, using the context
 * held by UserMenuAdapter.
 */
package app.adapter

import android.content.Intent
import android.view.View
import app.config.AppConstants.assistContactKey
import app.config.AppConstants.assistTypeKey
import com.renrenex.inorbit.activity.DetailActivity

class ContactUsMenuClickListener(private val userMenuAdapter: UserMenuAdapter): View.OnClickListener {
    override fun onClick(view: View) {
        // In UserMenuAdapter this listener is attached only at bind time, after onCreateViewHolder
        // has set context, so the !! holds there.
        val intent = Intent(userMenuAdapter.context!!, DetailActivity::class.java)
        // Same screen as OrdersMenuClickListener, but assistContactKey selects the contact
        // view type.
        intent.putExtra(assistTypeKey, assistContactKey)
        userMenuAdapter.context!!.startActivity(intent)
    }


}
