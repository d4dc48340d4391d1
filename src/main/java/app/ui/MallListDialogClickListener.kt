/*
 * Closes the mall list dialog on click. When malls are loaded and the fragment reports not valid,
 * it first broadcasts the first mall locally as the selection.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import app.config.AppConstants
import com.renrenex.inorbit.fragment.MallListDFragment
import com.renrenex.inorbit.model.location.LocationModel

class MallListDialogClickListener(private val fragment: MallListDFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        // The size check runs first, so index 0 is never read from an empty list.
        if (LocationModel.getMalls().size != 0 && !fragment.isValid()) {

            val mIntent = Intent(AppConstants.mallSelectedAction)
            mIntent.putExtra("selectedMallModel", LocationModel.getMalls()[0])
            LocalBroadcastManager.getInstance(fragment.activity as Activity).sendBroadcast(mIntent)
            fragment.dismiss()
        }
        else{
            fragment.dismiss()
        }
    }

}
