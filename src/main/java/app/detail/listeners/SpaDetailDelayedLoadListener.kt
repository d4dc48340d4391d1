/*
 * When any dialog button is clicked, it schedules a SpaDetailLoadRunnable 100 ms later. The
 * activity is a public val so that the runnable can read it.
 */
package app.detail.listeners

import android.content.DialogInterface
import android.os.Handler
import com.renrenex.inorbit.activity.directorydetail.SpaDetailActivity

class SpaDetailDelayedLoadListener(val activity: SpaDetailActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Handler() binds to the calling thread's Looper, here the main thread.
        Handler().postDelayed(SpaDetailLoadRunnable(this@SpaDetailDelayedLoadListener), 100)
    }
}
