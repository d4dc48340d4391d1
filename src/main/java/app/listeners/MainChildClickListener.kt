/*
 * Routes taps on child rows of the main screen's expandable menu by group and child position.
 * Group 0 opens the directory tabs, and groups 6 and 7 map each child to a screen, a dialog or a
 * snackbar. Any group or child not listed here does nothing.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import app.config.AppConstants
import com.renrenex.inorbit.activity.DetailActivity
import com.renrenex.inorbit.activity.DirectoryTabActivity
import com.renrenex.inorbit.activity.MainActivity
import com.renrenex.inorbit.activity.WebViewActivity
import com.renrenex.inorbit.activity.userdetail.UserDetailActivity

class MainChildClickListener(private val activity: MainActivity) : ExpandableListView.OnChildClickListener {
    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        if (groupPosition == 0) {
            val intent = Intent(activity, DirectoryTabActivity::class.java)
            // The child index is passed unchanged as the "position" extra; for example, child 3
            // sends 3.
            intent.putExtra("position", childPosition)
            activity.startActivity(intent)
        } else if (groupPosition == 6) {
            if (childPosition == 0) {
                val intent = Intent(activity, DetailActivity::class.java)
                intent.putExtra(AppConstants.assistTypeKey, AppConstants.assistContactKey)
                activity.startActivity(intent)
            } else if (childPosition == 1) {
                activity.showNavigationDialog()
            } else if (childPosition == 2) {
                // Children 2 and 3 both show the same "Service not available" snackbar.
                MainActivity.showSnackbarFor(activity, "Service not available")
            } else if (childPosition == 3) {
                MainActivity.showSnackbarFor(activity, "Service not available")
            }
        } else if (groupPosition == 7) {
            if (childPosition == 0) {
                val intent = Intent(activity, UserDetailActivity::class.java)
                activity.startActivity(intent)
            } else if (childPosition == 1) {
                val intent = Intent(activity, WebViewActivity::class.java)
                // The page address travels in the "webUrl" extra. RegisterTermsListener sends the
                // same address.
                intent.putExtra("webUrl", "https://www.shopping-mall.example/term-of-use")
                activity.startActivity(intent)
            } else if (childPosition == 2) {
                activity.showRateDialog()
            }
        }
        // Returning false marks every child click as not consumed, even after one of the actions
        // above has run.
        return false
    }
}
