/*
 * Opens AddAddressActivity from SelectAddressActivity when clicked. It copies the activity's
 * initType into the "initType" extra, so the new screen receives the same value the address list
 * was started with.
 */
package app.ui.listeners.combo

import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.combo.AddAddressActivity
import com.renrenex.inorbit.activity.combo.SelectAddressActivity

class AddAddressClickListener(val activity: SelectAddressActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(
                activity, AddAddressActivity::class.java
        ).apply { putExtra("initType", activity.initType) })
    }
}
