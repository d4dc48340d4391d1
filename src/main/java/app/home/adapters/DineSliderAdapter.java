/*
 * Supplies ViewPager pages for a list of food items. Each page inflates the home slider layout and
 * loads the item's url into its image through Picasso. A DineImageCallback hides the page's
 * spinner on success, and a DineClickListener opens the item's detail screen. Both helpers read
 * activity and items back from this adapter's public fields, so reassigning those fields changes
 * what later clicks open.
 */
package app.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.renrenex.inorbit.R;
import com.squareup.picasso.Picasso;

import app.home.model.FoodItem;

import java.util.ArrayList;

public class DineSliderAdapter extends PagerAdapter {

    public Activity activity;
    public ArrayList<FoodItem> items;
    public LayoutInflater inflater;

    public DineSliderAdapter(Activity activity, ArrayList<FoodItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the page view itself, as returned by instantiateItem, so
        // identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.adapter_home_slider, container, false);

        ImageView imgDisplay = (ImageView) itemView.findViewById(R.id.ivSlider);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);

        Picasso.with(activity).load(items.get(position).url).into(imgDisplay, new DineImageCallback(this, progressBar));
        imgDisplay.setOnClickListener(new DineClickListener(this, position));

        // PagerAdapter expects the page to be attached here, and destroyItem removes the same view
        // when the pager discards it.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
