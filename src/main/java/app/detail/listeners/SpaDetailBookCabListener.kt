/*
 * Each click shows a "Service not available right now" snackbar on SpaDetailActivity and does
 * nothing else.
 */
package app.detail.listeners

import android.view.View
import com.renrenex.inorbit.activity.directorydetail.SpaDetailActivity

class SpaDetailBookCabListener(private val activity: SpaDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showSnackbar("Service not available right now")
    }
}
