/*
 * Supplies ViewPager pages for a list of event images. It follows the dine slider pattern but uses
 * its own layout and sizes each image to a fixed ratio of the screen width. Each page loads its
 * url through Picasso with an EventImageCallback, and clicks open event details through an
 * EventClickListener. Both helpers read this adapter's public activity and items fields.
 */
package app.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.renrenex.inorbit.R;
import com.squareup.picasso.Picasso;

import app.home.model.EventImage;

import java.util.ArrayList;

public class EventSliderAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<EventImage> items;
    public LayoutInflater inflater;

    public EventSliderAdapter(Activity activity, ArrayList<EventImage> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched again for every page and overwrites the field each time.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.adapter_event_slider, container, false);

        ImageView imgDisplay = (ImageView) itemView.findViewById(R.id.ivSlider);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);

        // Size the image to the screen width at an 800:274 aspect ratio
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Dividing width by this ratio gives the height. For example, on a 1080-pixel-wide screen
        // the height is 1080 × 274 / 800 = 369.9, and the int cast truncates it to 369.
        double aspect_ratio = Double.valueOf(800) / Double.valueOf(274);
        double width = displaymetrics.widthPixels;
        // Both casts truncate toward zero, so fractional pixels are dropped rather than rounded.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((int) width, (int) (width / aspect_ratio));
        imgDisplay.setLayoutParams(params);

        // Loading starts only after the size is set, so Picasso draws into the already-sized view.
        Picasso.with(activity).load(items.get(position).url).into(imgDisplay, new EventImageCallback(this, progressBar));
        imgDisplay.setOnClickListener(new EventClickListener(this, position));

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
