package app.userdetail.listener

import android.content.DialogInterface
import android.os.Handler
import com.renrenex.inorbit.activity.userdetail.UserDetailActivity

/**
 * Runs SignOutRetryRunnable 100 ms after the dialog button is clicked, not straight away.
 */
class SignOutRetryListener(
    val activity : UserDetailActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

        // Handler() binds to the looper of the calling thread, which is the main thread for a
        // dialog click.
        Handler().postDelayed(SignOutRetryRunnable(this), 100L)
    }
}
