/*
 * Click listener that hands every click straight to the activity's validateAndSubmit.
 */
package app.userdetail.listener

import android.view.View
import com.renrenex.inorbit.activity.userdetail.EditProfileActivity

class EditProfileSubmitListener(private val activity : EditProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) = activity.validateAndSubmit()
}
