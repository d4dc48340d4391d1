package app.adapter

import android.content.Intent
import android.view.View
import app.config.AppConstants
import com.renrenex.inorbit.activity.DetailActivity

/**
 * Opens DetailActivity in address mode through the adapter's context.
 */
class DetailLaunchClickListener(private val signOutAdapter: SignOutAdapter) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // The adapter's context must be set before any click, or the !! throws.
        val intent = Intent(signOutAdapter.context!!, DetailActivity::class.java)
        intent.putExtra(AppConstants.assistTypeKey, AppConstants.assistAddressKey)
        signOutAdapter.context!!.startActivity(intent)
    }
}
