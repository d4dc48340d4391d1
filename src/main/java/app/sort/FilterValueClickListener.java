/*
 * Click handler for a value checkbox in the right filter column. It writes the toggle back to
 * SearchResult's filters cache.
 */
package app.sort;

import android.util.Log;
import android.view.View;

import app.product.model.SearchResult;

/**
 * The group index comes from the adapter and the value index from the holder's position, both read
 * at click time.
 */
public class FilterValueClickListener implements View.OnClickListener {

    public final FilterRightAdapter.RightViewHolder viewHolder;
    public final FilterRightAdapter adapter;

    /**
     * Kept so that each click can reach the group index and the current row position.
     */
    public FilterValueClickListener(FilterRightAdapter.RightViewHolder viewHolder, FilterRightAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    /**
     * The CheckBox flips its own visible state on click. This handler flips the cached selected
     * flag to match, so a later bind shows the same state.
     */
    @Override
    public void onClick(View v) {
        // Toggles the selection of the clicked value in the cached filters
        if((SearchResult.getFiltersCache().get(FilterRightAdapter.getFilterPosition(adapter))).values.get(viewHolder.getAdapterPosition()).selected){
            (SearchResult.getFiltersCache().get(FilterRightAdapter.getFilterPosition(adapter))).values.get(viewHolder.getAdapterPosition()).setSelected(false);
            // Logs the flag after the write, so it reads false on this branch.
            Log.i("SELECTVALUE", String.valueOf((SearchResult.getFiltersCache().get(FilterRightAdapter.getFilterPosition(adapter))).values.get(viewHolder.getAdapterPosition()).selected));
        } else {
            (SearchResult.getFiltersCache().get(FilterRightAdapter.getFilterPosition(adapter))).values.get(viewHolder.getAdapterPosition()).setSelected(true);
            // Logs the flag after the write, so it reads true on this branch.
            Log.i("SELECTVALUE", String.valueOf((SearchResult.getFiltersCache().get(FilterRightAdapter.getFilterPosition(adapter))).values.get(viewHolder.getAdapterPosition()).selected));
        }
    }
}
