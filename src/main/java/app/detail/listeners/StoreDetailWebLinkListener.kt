/*
 * A dialog listener that opens the given URL in WebViewActivity when the dialog button is clicked,
 * or shows a short "Link not found" toast when the URL is missing.
 */
package app.detail.listeners

import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import com.renrenex.inorbit.activity.WebViewActivity
import com.renrenex.inorbit.activity.directorydetail.StoreDetailActivity

class StoreDetailWebLinkListener(private val activity: StoreDetailActivity, private val webUrl: String?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Both null and "" count as missing. For example, webUrl = "" goes to the toast branch.
        if (webUrl != null && webUrl != "") {
            val i = Intent(activity, WebViewActivity::class.java)
            // WebViewActivity receives the URL under the extra key "webUrl".
            i.putExtra("webUrl", webUrl)
            activity.startActivity(i)
        } else {
            Toast.makeText(activity, "Link not found", Toast.LENGTH_SHORT).show()
        }
    }
}
