/*
 * Shared, stateless listener that ignores group collapse events from an expandable list.
 */
package app.ui

import android.widget.ExpandableListView

object ShoppingCatGroupCollapseListener : ExpandableListView.OnGroupCollapseListener {

    override fun onGroupCollapse(groupPosition: Int) {
        //no-op
    }

}
