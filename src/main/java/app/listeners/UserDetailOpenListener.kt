/*
 * On click, this opens the user detail screen from the main activity with a plain explicit intent
 * that carries no extras.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.MainActivity
import com.renrenex.inorbit.activity.userdetail.UserDetailActivity

    class UserDetailOpenListener(private val activity: MainActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.startActivity(Intent(activity, UserDetailActivity::class.java))
        }
    }
