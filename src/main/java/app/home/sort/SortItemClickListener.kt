/*
 * Forwards the tapped subcategory's id and name to the adapter's SortSelectionListener, looking
 * them up by the bind-time position.
 */
package app.home.sort

import android.view.View

class SortItemClickListener(private val sortAdapter: SortAdapter, private val position: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        sortAdapter.sortSelectInterface.onSortSelected(sortAdapter.items[position].id, sortAdapter.items[position].name)
    }

}
