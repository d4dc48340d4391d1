/*
 * Opens EditProfileActivity from the user menu. It uses the adapter's context, which must be
 * non-null at click time or the !! throws.
 */
package app.adapter

import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.userdetail.EditProfileActivity

class EditProfileClickListener(private val userMenuAdapter: UserMenuAdapter): View.OnClickListener {
    override fun onClick(view: View) {
        userMenuAdapter.context!!.startActivity(Intent(userMenuAdapter.context!!, EditProfileActivity::class.java))
    }
}
