/*
 * Forwards every click to LoginActivity.onContinueClick, passing the login activity it was built
 * with.
 */
package app.listeners

import android.view.View
import com.renrenex.inorbit.activity.LoginActivity

    class LoginActionListener(private val activity: LoginActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            LoginActivity.onContinueClick(activity)
        }
    }
