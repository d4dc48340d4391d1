/*
 * Opens OffersTabActivity when the offers banner is tapped. It needs HomeBlogAdapter's context to
 * have been set by onCreateViewHolder, or the !! throws.
 */
package app.home.adapters

import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.OffersTabActivity

class OffersClickListener(private val homeBlogAdapter: HomeBlogAdapter): View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(homeBlogAdapter.context!!, OffersTabActivity::class.java)
        homeBlogAdapter.context!!.startActivity(intent)
    }
}
