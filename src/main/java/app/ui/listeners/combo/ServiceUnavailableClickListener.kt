/*
 * On click, shows the fixed message "Service not available right now" through
 * ComboDetailActivity.showMessage for the given activity.
 */
package app.ui.listeners.combo

import android.view.View
import com.renrenex.inorbit.activity.combo.ComboDetailActivity

class ServiceUnavailableClickListener(val activity: ComboDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        ComboDetailActivity.showMessage(activity, "Service not available right now")
    }
}
