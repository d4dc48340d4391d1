/*
 * RecyclerView adapter for the left filter column, with one row per FilterGroup key. Each row's
 * background shows whether its key is selected. Each holder wires a FilterKeyClickListener to its
 * row once, and a tap reaches the listener passed at construction as selectFilterKey(position).
 * The items list is the caller's own reference, so getItemCount and binding always read its
 * current contents.
 */
package app.sort;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenex.inorbit.R;

import app.api.callback.filter.FilterSelectionListener;
import app.product.filter.FilterGroup;

import java.util.ArrayList;

public class FilterLeftAdapter extends RecyclerView.Adapter<FilterLeftAdapter.LeftViewHolder> {

    public Context context;
    public ArrayList<FilterGroup> items;
    public FilterSelectionListener listener;

    public FilterLeftAdapter(Context context, ArrayList<FilterGroup> items, FilterSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public LeftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_left, null);
        return new LeftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeftViewHolder holder, int position) {
        // Both branches set a colour, so a recycled row never keeps the previous key's highlight.
        if(items.get(position).key.selected){
            holder.getMainLayout(holder).setBackgroundColor(ContextCompat.getColor(context, R.color.selected));
        } else {
            holder.getMainLayout(holder).setBackgroundColor(ContextCompat.getColor(context, R.color.not_selected));
        }
        // The row shows the key's display text. Any other name field stays unused here.
        holder.tvFilterLName.setText(items.get(position).key.display);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static accessor that FilterKeyClickListener uses to reach the listener given at construction.
     */
    public static FilterSelectionListener getListener(FilterLeftAdapter adapter) {
        return adapter.listener;
    }

    public class LeftViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFilterLName;
        public ImageView ivFilterL;
        public ConstraintLayout clMain;

        public LeftViewHolder(View itemView) {
            super(itemView);
            tvFilterLName = (TextView) itemView.findViewById(R.id.tvFilterLName);
            ivFilterL = (ImageView) itemView.findViewById(R.id.ivFilterL);
            clMain = (ConstraintLayout) itemView.findViewById(R.id.clMain);
            // Attached once per holder rather than per bind. The position is resolved when the
            // click happens, so it stays correct after rows move.
            clMain.setOnClickListener(new FilterKeyClickListener(this, FilterLeftAdapter.this));
        }

        /**
         * Returns the layout of the holder passed in, not necessarily this one. Callers in this
         * adapter pass the same holder.
         */
        public ConstraintLayout getMainLayout(LeftViewHolder holder) {
            return holder.clMain;
        }
    }
}
