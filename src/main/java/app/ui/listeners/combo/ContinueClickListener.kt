/*
 * Delegates a click to AddAddressActivity.onContinueClicked, passing the activity supplied at
 * construction.
 */
package app.ui.listeners.combo

import android.view.View
import com.renrenex.inorbit.activity.combo.AddAddressActivity

class ContinueClickListener(val activity: AddAddressActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        AddAddressActivity.onContinueClicked(activity)
    }
}
