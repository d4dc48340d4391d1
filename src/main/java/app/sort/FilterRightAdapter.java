/*
 * RecyclerView adapter for the right filter column. It lists the values of the group at
 * filterPosition in SearchResult's filters cache, each as a checkbox labelled "display (count)".
 * Clicks go through FilterValueClickListener, which uses getFilterPosition and the holder's
 * position to flip the cached value's selected flag. Because this adapter holds the same values
 * list object as the cache, later binds show that change.
 */
package app.sort;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renrenex.inorbit.R;

import app.product.filter.FilterValue;
import app.product.model.SearchResult;

import java.util.ArrayList;

public class FilterRightAdapter extends RecyclerView.Adapter<FilterRightAdapter.RightViewHolder> {

    public Context context;
    public ArrayList<FilterValue> filterValues;
    public int filterPosition;

    public FilterRightAdapter(Context context, int filterPosition) {
        // Keeps a reference to the cached list rather than a copy. A filterPosition outside the
        // cache's range throws here.
        this.filterValues = (SearchResult.getFiltersCache().get(filterPosition)).values;
        this.context = context;
        this.filterPosition = filterPosition;
    }

    @Override
    public RightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_right, null);
        return new RightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RightViewHolder holder, int position) {
        // The state is set from the cached flag on every bind, so a recycled checkbox shows the
        // current value's selection.
        if(filterValues.get(position).selected){
            holder.cbFilterValue.setChecked(true);
        } else {
            holder.cbFilterValue.setChecked(false);
        }

        // Only the group named "color" paints the swatch. Values are hex digits without '#', so
        // "FF0000" becomes #FF0000. "NONE" and values that fail to parse keep the not_selected
        // colour, so a recycled row shows no earlier colour.
        if((SearchResult.getFiltersCache().get(filterPosition)).key.name.equals("color")){
            holder.getColorView(holder).setBackgroundColor(ContextCompat.getColor(context, R.color.not_selected));
            if(!filterValues.get(position).value.equals("NONE")){
                try{
                    int colorInt = Color.parseColor("#"+filterValues.get(position).value);
                    holder.getColorView(holder).setBackgroundColor(colorInt);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            // For example, display "Red" with count 12 shows as "Red (12)".
            holder.cbFilterValue.setText(filterValues.get(position).display + " (" + filterValues.get(position).count + ")");
        } else {
            // Groups other than color still reset the swatch, because the same holder may earlier
            // have shown a colour value.
            holder.getColorView(holder).setBackgroundColor(ContextCompat.getColor(context, R.color.not_selected));
            holder.cbFilterValue.setText(filterValues.get(position).display + " (" + filterValues.get(position).count + ")");
        }

    }

    @Override
    public int getItemCount() {
        return filterValues.size();
    }

    public class RightViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cbFilterValue;
        public View vColor;

        public RightViewHolder(View itemView) {
            super(itemView);
            cbFilterValue = (CheckBox) itemView.findViewById(R.id.cbFilterValue);
            vColor = itemView.findViewById(R.id.vColor);
            // The listener is created once per holder and looks up its row only on click.
            cbFilterValue.setOnClickListener(new FilterValueClickListener(this, FilterRightAdapter.this));
        }

        public View getColorView(RightViewHolder holder) {
            return holder.vColor;
        }
    }

    /**
     * Static accessor used by FilterValueClickListener to learn which cached group this adapter
     * shows.
     */
    public static int getFilterPosition(FilterRightAdapter adapter) {
        return adapter.filterPosition;
    }
}
