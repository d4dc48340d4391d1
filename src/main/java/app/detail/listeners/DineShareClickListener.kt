/*
 * Shares the restaurant's website URL as plain text from the dine detail screen, or shows a "Link
 * not found" snackbar when there is none.
 */
package app.detail.listeners

import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.directorydetail.DineDetailActivity
import app.store.restaurant.RestaurantDetails

class DineShareClickListener(private val activity: DineDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The URL is read from the RestaurantDetails singleton at tap time; a null or empty value
        // takes the snackbar branch, so no share intent is sent.
        if (RestaurantDetails.getInstance().websiteUrl != null && (RestaurantDetails.getInstance().websiteUrl != "")) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, RestaurantDetails.getInstance().websiteUrl)
            sendIntent.type = "text/plain"
            // No chooser is wrapped around the intent, so the system resolves an ACTION_SEND
            // target itself.
            activity.startActivity(sendIntent)
        } else {
            activity.showSnackbar("Link not found")
        }
    }
}
