package app.adapter

import android.content.Intent
import android.view.View
import app.config.AppConstants.assistOrderKey
import app.config.AppConstants.assistTypeKey
import com.renrenex.inorbit.activity.DetailActivity

class DetailClickListener(private val signOutAdapter: SignOutAdapter): View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(signOutAdapter.context!!, DetailActivity::class.java)
        // Passes assistOrderKey as the assist type; DetailExtraClickListener opens the same screen
        // with assistContactKey.
        intent.putExtra(assistTypeKey, assistOrderKey)
        signOutAdapter.context!!.startActivity(intent)
    }
}
