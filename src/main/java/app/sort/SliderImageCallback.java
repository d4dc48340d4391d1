/*
 * Picasso callback for one slider page that hides that page's progress bar once its image loads.
 */
package app.sort;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

public class SliderImageCallback implements Callback {

    public final ProductSliderAdapter adapter;
    public final ProgressBar progressBar;

    public SliderImageCallback(ProductSliderAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        // Skipped when the page layout had no progressBar view, since findViewById then returned
        // null.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Empty handler, so after a failed load the progress bar stays visible.
     */
    @Override
    public void onError() {

    }
}
