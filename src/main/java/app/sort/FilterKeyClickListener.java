package app.sort;

import android.view.View;

/**
 * Forwards the click to the adapter's FilterSelectionListener with viewHolder.getAdapterPosition(), which is read
 * at click time rather than when the listener is built.
 */
public class FilterKeyClickListener implements View.OnClickListener {

    public final FilterLeftAdapter.LeftViewHolder viewHolder;
    public final FilterLeftAdapter adapter;

    public FilterKeyClickListener(FilterLeftAdapter.LeftViewHolder viewHolder, FilterLeftAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        FilterLeftAdapter.getListener(adapter).selectFilterKey(viewHolder.getAdapterPosition());
    }
}
