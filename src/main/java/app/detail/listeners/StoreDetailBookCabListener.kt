/*
 * Each click shows a "Service not available right now" snackbar through StoreDetailActivity's
 * displaySnackbar helper and does nothing else.
 */
package app.detail.listeners

import android.view.View
import com.renrenex.inorbit.activity.directorydetail.StoreDetailActivity

class StoreDetailBookCabListener(private val activity: StoreDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        StoreDetailActivity.displaySnackbar(activity, "Service not available right now")
    }
}
