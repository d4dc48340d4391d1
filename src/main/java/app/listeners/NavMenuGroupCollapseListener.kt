/*
 * A single shared instance that does nothing when an expandable list group collapses.
 */
package app.listeners

import android.widget.ExpandableListView

object NavMenuGroupCollapseListener : ExpandableListView.OnGroupCollapseListener {
        override fun onGroupCollapse(groupPosition: Int) {}
    }
