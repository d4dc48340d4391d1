/*
 * Answers a tap on the entertainment screen's review view with a "Service not available right now"
 * snackbar and nothing else.
 */
package app.detail.listeners

import android.view.View
import com.renrenex.inorbit.activity.directorydetail.EntertainmentDetailActivity

class EntertainmentReviewClickListener(private val activity: EntertainmentDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showSnackbar("Service not available right now")
    }
}
