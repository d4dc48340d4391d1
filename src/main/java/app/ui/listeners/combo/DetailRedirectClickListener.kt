/*
 * Dialog button handler on SelectAddressActivity. It opens DetailActivity with the order assist
 * type extra and then finishes the address screen, so back navigation does not return to it.
 */
package app.ui.listeners.combo

import android.content.DialogInterface
import android.content.Intent
import app.config.AppConstants
import com.renrenex.inorbit.activity.DetailActivity
import com.renrenex.inorbit.activity.combo.SelectAddressActivity

class DetailRedirectClickListener(val activity: SelectAddressActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val assistIntent = Intent(activity, DetailActivity::class.java)
        assistIntent.putExtra(AppConstants.assistTypeKey, AppConstants.assistOrderKey)
        activity.startActivity(assistIntent)
        activity.finish()
    }
}
