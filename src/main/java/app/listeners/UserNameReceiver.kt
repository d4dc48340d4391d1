/*
 * On its broadcast, this copies the current User's first name into the main activity's tvName
 * view.
 */
package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.base.res.ViewIds
import app.state.User
import com.renrenex.inorbit.activity.MainActivity
import com.renrenex.inorbit.custom.RegularFontTV

    // Broadcast receiver to update the shown user name
    class UserNameReceiver(private val activity: MainActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val tvProfileName = activity.findViewById<RegularFontTV>(ViewIds.tvName)
            // The name comes from User, not from the intent, so the sender must update User before
            // broadcasting.
            tvProfileName.text = User.getInstance().firstName
        }
    }
