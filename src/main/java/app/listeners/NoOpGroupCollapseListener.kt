package app.listeners

import android.widget.ExpandableListView

object NoOpGroupCollapseListener : ExpandableListView.OnGroupCollapseListener {
        /**
         * Collapsing a group needs no action.
         */
        override fun onGroupCollapse(groupPosition: Int) {}
    }
