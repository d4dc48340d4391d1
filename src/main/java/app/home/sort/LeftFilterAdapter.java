/*
 * Binds a RecyclerView list of subcategories for a filter panel. Each row shows the item's name,
 * and its background colour depends on the item's selected flag. A click passes the row's position
 * to the LeftFilterListener through a LeftFilterClickListener. The adapter never changes selected
 * itself, so the highlight moves only after the flags change and the rows are bound again.
 */
package app.home.sort;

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

import app.api.callback.filter.LeftFilterListener;
import app.api.location.Subcategory;

import java.util.ArrayList;

public class LeftFilterAdapter extends RecyclerView.Adapter<LeftFilterAdapter.LeftFilterHolder> {

    public ArrayList<Subcategory> leftItems;
    public Context context;
    public LeftFilterListener leftListener;

    public LeftFilterAdapter(Context context, ArrayList<Subcategory> leftItems, LeftFilterListener leftListener) {
        this.leftItems = leftItems;
        this.context = context;
        this.leftListener = leftListener;
    }

    /**
     * Static accessor used by LeftFilterClickListener to reach the listener at click time.
     */
    public static LeftFilterListener getListener(LeftFilterAdapter adapter) {
        return adapter.leftListener;
    }

    @Override
    public int getItemCount() {
        return leftItems.size();
    }

    @Override
    public LeftFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row layout's own XML layout parameters are not applied against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_left, null);
        return new LeftFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(LeftFilterHolder holder, final int position) {
        // Both branches set a colour because rows are recycled. Setting only the selected case
        // would leave a stale highlight on a reused row.
        if (leftItems.get(position).selected) {
            holder.getMainLayout(holder).setBackgroundColor(ContextCompat.getColor(context, R.color.selected));
        } else {
            holder.getMainLayout(holder).setBackgroundColor(ContextCompat.getColor(context, R.color.not_selected));
        }
        holder.tvFilterLName.setText(leftItems.get(position).name);

        // A new listener on every bind keeps each click tied to the position the row currently
        // shows.
        holder.getMainLayout(holder).setOnClickListener(new LeftFilterClickListener(this, position));
    }

    public class LeftFilterHolder extends RecyclerView.ViewHolder {
        public TextView tvFilterLName;
        public ImageView ivFilterL;
        public ConstraintLayout clMain;

        public LeftFilterHolder(View itemView) {
            super(itemView);
            tvFilterLName = itemView.findViewById(R.id.tvFilterLName);
            ivFilterL = itemView.findViewById(R.id.ivFilterL);
            clMain = itemView.findViewById(R.id.clMain);
        }

        /**
         * Returns the layout of the holder passed in, not necessarily this one's. Callers pass the
         * holder itself.
         */
        public ConstraintLayout getMainLayout(LeftFilterHolder holder) {
            return holder.clMain;
        }
    }
}
