package app.adapter

import android.content.Intent
import android.view.View
import app.config.AppConstants.assistOrderKey
import app.config.AppConstants.assistTypeKey
import com.renrenex.inorbit.activity.DetailActivity

class OrdersMenuClickListener(private val userMenuAdapter: UserMenuAdapter): View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(userMenuAdapter.context!!, DetailActivity::class.java)
        // Passes assistOrderKey as the assist type; ContactUsMenuClickListener opens the same
        // screen with assistContactKey.
        intent.putExtra(assistTypeKey, assistOrderKey)
        userMenuAdapter.context!!.startActivity(intent)
    }
}
