/*
 * When a dialog button is pressed, this waits 100 ms on the looper of the thread that created the
 * Handler. It then shows the presenter's progress dialog and requests combo details for the
 * current deal with the user's session id.
 */
package app.ui.listeners.combo

import android.content.DialogInterface
import android.os.Handler
import app.api.deal.DealRequest
import app.state.User
import app.api.callback.ApiRequestSender
import com.renrenex.inorbit.activity.combo.ComboDetailActivity

class ComboRequestClickListener(val activity: ComboDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        Handler().postDelayed({
            activity.presenter?.showDialog()
            // comboModel must be non-null by the time the delay ends, or the !! throws inside the
            // posted block.
            ApiRequestSender().fetchComboDetail(activity, DealRequest(User.instance.sessionId,
                    activity.comboModel!!.dealId))
        }, 100)
    }
}
