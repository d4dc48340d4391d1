/*
 * Opens EventDetailActivity for the event banner, which HomeBlogAdapter binds at index 0.
 */
package app.home.adapters

import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.directorydetail.EventDetailActivity
import app.home.model.EventImage as HomeEventModel

class EventBannerClickListener(private val homeBlogAdapter: HomeBlogAdapter): View.OnClickListener {

    override fun onClick(view: View?) {
        val intent = Intent(homeBlogAdapter.context, EventDetailActivity::class.java)
        // The event id travels under the same "storeId" key that BrandClickListener uses. Item 0
        // must be an EventImage, or the cast throws.
        intent.putExtra("storeId", (homeBlogAdapter.items[0] as HomeEventModel).id)
        homeBlogAdapter.context!!.startActivity(intent)
    }

}
