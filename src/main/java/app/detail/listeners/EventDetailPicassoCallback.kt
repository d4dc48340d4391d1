/*
 * A Picasso load callback for EventDetailActivity that hides the progress bar once the image
 * loads.
 */
package app.detail.listeners

import android.view.View
import android.widget.ProgressBar
import app.base.res.ViewIds
import com.renrenex.inorbit.activity.directorydetail.EventDetailActivity
import com.squareup.picasso.Callback

class EventDetailPicassoCallback(private val activity: EventDetailActivity) : Callback {

    override fun onSuccess() {
        // The lookup is guarded because the layout may have no view with this id. If so, nothing
        // is hidden.
        if (activity.findViewById<ProgressBar>(ViewIds.progressBar) != null) {
            activity.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
        }
    }

    /**
     * On error the progress bar is left visible.
     */
    override fun onError() {

    }
}
