package app.listeners

import android.content.DialogInterface
import android.os.Handler
import com.renrenex.inorbit.activity.SplashActivity

    // First phase: delay before checking
    class SplashDelayListener(val activity: SplashActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Handler() uses the calling thread's looper, here the dialog's thread;
            // SplashDelayedCheckTask runs 100 ms later.
            Handler().postDelayed(SplashDelayedCheckTask(this), 100)
        }
    }
