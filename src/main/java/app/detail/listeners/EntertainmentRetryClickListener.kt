/*
 * Retries the entertainment detail load when a dialog button is clicked.
 */
package app.detail.listeners

import android.content.DialogInterface
import android.os.Handler
import com.renrenex.inorbit.activity.directorydetail.EntertainmentDetailActivity

class EntertainmentRetryClickListener(internal val activity: EntertainmentDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Handler() binds to the looper of the thread running onClick, so the reload runs there
        // 100 ms later.
        Handler()
                .postDelayed(EntertainmentReloadRunnable(this), 100)
    }
}
