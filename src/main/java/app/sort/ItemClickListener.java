package app.sort;

import android.view.View;

import app.api.callback.filter.FilterSelectionListener;

/**
 * Forwards the click to the adapter's FilterSelectionListener with viewHolder.getAdapterPosition(), which is read
 * at click time rather than when the listener is built.
 */
public class ItemClickListener implements View.OnClickListener {

    public final FilterLeftAdapter.LeftViewHolder viewHolder;
    public final FilterLeftAdapter adapter;

    public ItemClickListener(FilterLeftAdapter.LeftViewHolder viewHolder, FilterLeftAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        FilterSelectionListener listener = FilterLeftAdapter.getListener(adapter);
        listener.selectFilterKey(viewHolder.getAdapterPosition());
    }
}
