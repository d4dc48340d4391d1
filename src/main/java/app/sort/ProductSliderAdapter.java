/*
 * PagerAdapter that shows one product image per page. Each page inflates its own view, starts a
 * Picasso load of that slide's URL, and uses the view itself as the page key. destroyItem removes
 * exactly that view, and isViewFromObject matches pages by identity.
 */
package app.sort;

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

import app.product.model2.ProductImage;

import java.util.ArrayList;

public class ProductSliderAdapter extends PagerAdapter {

    public Activity activity;
    public ArrayList<ProductImage> slides;
    public LayoutInflater inflater;

    public ProductSliderAdapter(Activity activity, ArrayList<ProductImage> slides) {
        this.activity = activity;
        this.slides = slides;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The inflater is fetched again on each call, and the field only keeps the latest one.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the container with attachToRoot false gives the view its layout params without
        // adding it. The addView below then adds it once.
        View view = inflater.inflate(R.layout.adapter_home_slider, container, false);
        ImageView ivSlider = (ImageView) view.findViewById(R.id.ivSlider);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // The callback hides this page's progress bar once the image arrives. A position outside
        // slides throws here.
        Picasso.with(activity).load(slides.get(position).url).into(ivSlider, new SliderImageCallback(this, progressBar));
        // The pager requires each instantiated view to be added to the container here, before it
        // is returned.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works because instantiateItem returned the page View itself as the key object.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check that pairs with instantiateItem returning the view as its key.
        return view == object;
    }
}
