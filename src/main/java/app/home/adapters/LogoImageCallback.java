/*
 * Picasso callback that hides a logo slider page's progress bar once the logo has loaded. On error
 * nothing happens, so the bar remains visible.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

public class LogoImageCallback implements Callback {
    private final ProgressBar progressBar;
    private final LogoSliderAdapter adapter;

    public LogoImageCallback(LogoSliderAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        // The null check handles a layout where findViewById returned no progress bar.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {

    }
}
