/*
 * When any dialog button is clicked, it schedules a StoreDetailLoadRunnable 100 ms later. The
 * activity is a public val so that the runnable can read it.
 */
package app.detail.listeners

import android.content.DialogInterface
import android.os.Handler
import com.renrenex.inorbit.activity.directorydetail.StoreDetailActivity

class StoreDetailDelayedLoadListener(val activity: StoreDetailActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Handler() binds to the calling thread's Looper, here the main thread.
        Handler().postDelayed(StoreDetailLoadRunnable(this@StoreDetailDelayedLoadListener), 100)
    }
}
