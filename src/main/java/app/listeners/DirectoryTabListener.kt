/*
 * Keeps the directory screen's ViewPager in step with its TabLayout. Selecting a tab moves the
 * pager, while unselect and reselect events are ignored.
 */
package app.listeners

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import app.base.res.ViewIds
import com.renrenex.inorbit.activity.DirectoryTabActivity

// Switch the content pager when a tab is selected
class DirectoryTabListener(private val activity: DirectoryTabActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The pager is looked up on every selection rather than held, so it must exist under
        // ViewIds.container in the activity's layout.
        val containerPager = activity.findViewById<ViewPager>(ViewIds.container)
        // A tab's position is used directly as the page index, so tab order and page order must
        // match; for example, tab 2 shows page 2.
        containerPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
