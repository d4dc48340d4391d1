/*
 * Forwards every click on the bound view to EditAddressActivity.onSaveClicked, passing the
 * activity it was built with.
 */
package app.listeners

import android.view.View
import com.renrenex.inorbit.activity.EditAddressActivity

    class AddressActionListener(private val activity: EditAddressActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            EditAddressActivity.onSaveClicked(activity)
        }
    }
