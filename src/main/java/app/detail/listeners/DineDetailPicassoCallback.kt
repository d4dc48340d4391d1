/*
 * A Picasso load callback for DineDetailActivity that hides the progress bar once the image loads.
 */
package app.detail.listeners

import android.view.View
import android.widget.ProgressBar
import app.base.res.ViewIds
import com.renrenex.inorbit.activity.directorydetail.DineDetailActivity
import com.squareup.picasso.Callback

class DineDetailPicassoCallback(private val activity: DineDetailActivity) : Callback {

    override fun onSuccess() {
        // The lookup is guarded because the activity's layout may have no view with this id. If
        // so, nothing is hidden.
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
