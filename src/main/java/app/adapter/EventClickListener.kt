/*
 * Opens EventDetailActivity for a tapped event row and passes the event image's id under the
 * "storeId" key.
 */
package app.adapter

import android.content.Intent
import android.view.View
import app.home.model.EventImage
import app.home.model.ListItem
import com.renrenex.inorbit.activity.directorydetail.EventDetailActivity

class EventClickListener(val homeAdapter: HomeAdapter, val item : ListItem) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val intent = Intent(homeAdapter.context, EventDetailActivity::class.java)
        // The cast throws unless this list item's data is an EventImage.
        val data = item.data as EventImage
        intent.putExtra("storeId", (data.id))
        homeAdapter.context!!.startActivity(intent)
    }

}
