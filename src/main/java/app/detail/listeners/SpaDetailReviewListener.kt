package app.detail.listeners

import android.view.View
import com.renrenex.inorbit.activity.directorydetail.SpaDetailActivity

class SpaDetailReviewListener(private val activity: SpaDetailActivity) : View.OnClickListener {

    /**
     * Reviews are not offered here, so a click only shows a snackbar.
     */
    override fun onClick(v: View?) {
        activity.showSnackbar("Service not available right now")
    }
}
