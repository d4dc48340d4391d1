/*
 * Handles taps on the headers of the main expandable menu. Groups 1 to 5 each open a screen
 * directly and consume the tap. Every other group returns false, so the list's default expand or
 * collapse handling applies; the children of groups 0, 6 and 7 are routed by
 * MainChildClickListener.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import app.config.AppConstants
import com.renrenex.inorbit.activity.DetailActivity
import com.renrenex.inorbit.activity.MainActivity
import com.renrenex.inorbit.activity.OffersTabActivity
import com.renrenex.inorbit.activity.onlineshopping.OShopCatActivity

class MainGroupClickListener(private val activity: MainActivity) : ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        if (groupPosition == 3) {
            // Groups 3, 4 and 5 all open DetailActivity and differ only in the assistTypeKey
            // extra: convenience, blog or mall info.
            val intent = Intent(activity, DetailActivity::class.java)
            intent.putExtra(AppConstants.assistTypeKey, AppConstants.assistConviKey)
            activity.startActivity(intent)
            // Returning true consumes the tap, so a handled group header never expands.
            return true
        } else if (groupPosition == 5) {
            val intent = Intent(activity, DetailActivity::class.java)
            intent.putExtra(AppConstants.assistTypeKey, AppConstants.assistMallInfoKey)
            activity.startActivity(intent)
            return true
        } else if (groupPosition == 1) {
            val intent = Intent(activity, OffersTabActivity::class.java)
            activity.startActivity(intent)
            return true
        } else if (groupPosition == 2) {
            val intent = Intent(activity, OShopCatActivity::class.java)
            activity.startActivity(intent)
            return true
        } else if (groupPosition == 4) {
            val intent = Intent(activity, DetailActivity::class.java)
            intent.putExtra(AppConstants.assistTypeKey, AppConstants.assistBlogKey)
            activity.startActivity(intent)
            return true
        }
        // Unlisted groups, such as 0, 6 and 7, fall through here.
        return false
    }
}
