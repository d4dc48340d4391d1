package app.home.sort;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrenex.inorbit.R;

import app.api.callback.filter.RightFilterListener;
import app.api.location.Category;

import java.util.ArrayList;

/**
 * Binds a RecyclerView list of categories, with each row showing its name after a hash mark; for
 * example, a category named Sale reads "# Sale". A tap on the row container and a tap on the text
 * both report the same position to RightFilterListener via onCategorySelected, through two
 * separate listener classes.
 */
public class RightFilterAdapter extends RecyclerView.Adapter<RightFilterAdapter.RightFilterHolder> {

    public ArrayList<Category> rightItems = Category.getCategories();
    public Context context;
    public RightFilterListener rightListener;

    public RightFilterAdapter(Context context, ArrayList<Category> rightItems, RightFilterListener rightListener) {
        this.context = context;
        this.rightItems = rightItems;
        this.rightListener = rightListener;
    }

    /**
     * Static accessor used by both click listener classes to fetch the listener when a click
     * occurs.
     */
    public static RightFilterListener getListener(RightFilterAdapter adapter) {
        return adapter.rightListener;
    }

    @Override
    public int getItemCount() {
        return rightItems.size();
    }

    @Override
    public RightFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent skips the row layout's XML layout parameters relative to
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog_filter_right, null);
        return new RightFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(RightFilterHolder holder, final int position) {
        holder.tvRightValue.setText("# " + rightItems.get(position).name);

        // Listeners are created on every bind, so a recycled row always reports its current
        // position.
        holder.clMain.setOnClickListener(new RightRowClickListener(this, position));

        // The text needs its own listener because a clickable child consumes the touch, so the row
        // listener would not fire for taps on the text.
        holder.tvRightValue.setOnClickListener(new RightValueClickListener(this, position));
    }


    public class RightFilterHolder extends RecyclerView.ViewHolder {
        public TextView tvRightValue;
        public ConstraintLayout clMain;

        public RightFilterHolder(View itemView) {
            super(itemView);
            tvRightValue = itemView.findViewById(R.id.tvRightValue);
            clMain = itemView.findViewById(R.id.clMain);
        }
    }
}
