/*
 * On any broadcast it receives, sets the activity's user name view to User.instance's first and
 * last name joined by a space.
 */
package app.userdetail.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.state.User
import com.renrenex.inorbit.R
import com.renrenex.inorbit.activity.userdetail.UserDetailActivity
import com.renrenex.inorbit.custom.BoldFontTV

class UserNameUpdateReceiver(
    private val activity : UserDetailActivity
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The intent's contents are ignored; the text is always read fresh from User.instance.
        activity.findViewById<BoldFontTV>(R.id.tvUserDetailName).text =
                User.instance.firstName + " " + User.instance.lastName
    }
}
