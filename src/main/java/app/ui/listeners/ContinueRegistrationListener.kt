/*
 * Forwards a click on any view to RegisterActivity.continueRegistration for the activity given at
 * construction.
 */
package app.ui.listeners

import android.view.View
import com.renrenex.inorbit.activity.RegisterActivity

class ContinueRegistrationListener(val activity: RegisterActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        RegisterActivity.continueRegistration(activity)
    }
}
