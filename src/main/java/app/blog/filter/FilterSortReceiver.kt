/*
 * Applies a sort or filter choice that arrives as a broadcast. It shows the filter bar with the
 * chosen name and points the clear button back at this receiver's fragment. It then shows the
 * loader and sends a blog request for the current session and location, narrowed by the chosen
 * value, passing the fragment to ApiRequestSender.
 */
package app.blog.filter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import app.base.res.ViewIds
import app.api.location.LocationBlogsRequest
import app.state.User
import app.api.callback.ApiRequestSender
import com.renrenex.inorbit.custom.BoldFontTV
import com.renrenex.inorbit.custom.CustomButton
import com.renrenex.inorbit.fragment.blogs.BlogsFragment
import com.renrenex.inorbit.model.location.LocationModel

class FilterSortReceiver constructor(val fragment: BlogsFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The broadcast must carry both extras. The value goes into the request, and the name is
        // only shown to the user.
        val filterType: String = intent!!.getStringExtra("selectedSortValue")
        val filteredBy: String = intent.getStringExtra("selectedSortName")

        fragment.getRootView()!!.findViewById<LinearLayout>(ViewIds.llFilter).visibility = View.VISIBLE
        fragment.getRootView()!!.findViewById<BoldFontTV>(ViewIds.tvFiltered).text = "Filtered by: $filteredBy"

        // A new clear listener is attached on every broadcast. It gets this receiver, so it can
        // reach the same fragment.
        fragment.getRootView()!!.findViewById<CustomButton>(ViewIds.btnClear).setOnClickListener(ClearFilterClickListener(this))

        fragment.getLoader()!!.showDialog()
        /****************************************Get blogs based on filters ********************************/
        // The blog request is scoped to the current session and location, narrowed by the chosen
        // type value.
        val req = LocationBlogsRequest(User.instance.sessionId, LocationModel.getInstance().locationId.toString(), filterType)
        ApiRequestSender().fetchBlogsByItemTypes(fragment, req)

    }
}
