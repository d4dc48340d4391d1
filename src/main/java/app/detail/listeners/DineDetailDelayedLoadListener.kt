/*
 * When any dialog button is clicked, it schedules a DineDetailLoadRunnable to run 100 ms later.
 * The activity is a public val so that the runnable can read it.
 */
package app.detail.listeners

import android.content.DialogInterface
import android.os.Handler
import com.renrenex.inorbit.activity.directorydetail.DineDetailActivity

class DineDetailDelayedLoadListener(val activity: DineDetailActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Handler() with no arguments binds to the calling thread's Looper. Dialog clicks arrive
        // on the main thread, so the load also runs there.
        Handler().postDelayed(DineDetailLoadRunnable(this@DineDetailDelayedLoadListener), 100)
    }
}
