/*
 * Shares the current service's website URL as plain text through an ACTION_SEND intent, or shows
 * "Link not found" when there is none.
 */
package app.detail.listeners

import android.content.Intent
import android.view.View
import app.store.service.ServiceDetails
import com.renrenex.inorbit.activity.directorydetail.SpaDetailActivity

class SpaDetailShareListener(private val activity: SpaDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // ServiceDetails.instance!! throws if nothing is loaded. A null or empty URL, for example
        // "", goes to the snackbar branch.
        if (ServiceDetails.instance!!.websiteUrl != null && ServiceDetails.instance!!.websiteUrl != "") {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, ServiceDetails.instance!!.websiteUrl)
            shareIntent.type = "text/plain"
            // The intent is started directly, with no chooser.
            activity.startActivity(shareIntent)
        } else {
            activity.showSnackbar("Link not found")
        }
    }
}
