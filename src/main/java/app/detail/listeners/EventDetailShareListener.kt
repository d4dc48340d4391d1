/*
 * Shares the current event's website URL as plain text through an ACTION_SEND intent, or shows
 * "Link not found" when there is none.
 */
package app.detail.listeners

import android.content.Intent
import android.view.View
import app.model2.EventDetails
import com.renrenex.inorbit.activity.directorydetail.EventDetailActivity

class EventDetailShareListener(private val activity: EventDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // EventDetails.instance!! throws if no event is loaded. A null or empty URL, for example
        // "", goes to the snackbar branch.
        if (EventDetails.instance!!.websiteUrl != null && EventDetails.instance!!.websiteUrl != "") {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, EventDetails.instance!!.websiteUrl)
            shareIntent.type = "text/plain"
            // The intent is started directly, with no chooser.
            activity.startActivity(shareIntent)
        } else {
            activity.showSnackbar("Link not found")
        }
    }
}
