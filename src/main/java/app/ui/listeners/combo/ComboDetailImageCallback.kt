/*
 * Picasso load callback for ComboDetailActivity. When the image loads, it hides the progress bar
 * if the current layout has one. A load error leaves the progress bar unchanged.
 */
package app.ui.listeners.combo

import android.view.View
import android.widget.ProgressBar
import app.base.res.ViewIds
import com.renrenex.inorbit.activity.combo.ComboDetailActivity
import com.squareup.picasso.Callback

class ComboDetailImageCallback(val activity: ComboDetailActivity) : Callback {

    override fun onSuccess() {
        // The null check skips layouts without this view; the view is then looked up a second time
        // to change its visibility.
        if (activity.findViewById<ProgressBar>(ViewIds.progressBar) != null)
            activity.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
    }

    override fun onError() {

    }
}
