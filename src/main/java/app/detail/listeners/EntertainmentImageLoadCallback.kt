/*
 * Picasso callback that hides the entertainment screen's progress bar once an image has loaded; on
 * a load error it does nothing.
 */
package app.detail.listeners

import android.view.View
import android.widget.ProgressBar
import app.base.res.ViewIds
import com.renrenex.inorbit.activity.directorydetail.EntertainmentDetailActivity
import com.squareup.picasso.Callback

class EntertainmentImageLoadCallback(private val activity: EntertainmentDetailActivity) : Callback {
    override fun onSuccess() {
        // findViewById returns null when the current layout has no such view, so the bar is looked
        // up and checked before being hidden.
        if (activity.findViewById<ProgressBar>(ViewIds.progressBar) != null) {
            activity.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
        }
    }

    override fun onError() {
    }
}
