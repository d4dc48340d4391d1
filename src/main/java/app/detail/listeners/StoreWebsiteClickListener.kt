/*
 * Hands the store's website URL to the activity's redirect dialog when the view is tapped.
 */
package app.detail.listeners

import android.view.View
import com.renrenex.inorbit.activity.directorydetail.StoreDetailActivity
import app.store.model.StoreDetails as StoreDetailModel

class StoreWebsiteClickListener(private val activity: StoreDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The URL is passed on unchecked, so a null or empty value reaches showRedirectDialog.
        activity.showRedirectDialog(StoreDetailModel.getInstance().websiteUrl)
    }
}
