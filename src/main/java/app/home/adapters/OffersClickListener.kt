package app.home.adapters

import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.OffersTabActivity

/**
 * Opens the offers tabs; no data from the banner item is passed.
 */
class OffersClickListener(private val homeAdapter: HomeAdapter): View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(homeAdapter.context!!, OffersTabActivity::class.java)
        homeAdapter.context!!.startActivity(intent)
    }
}
