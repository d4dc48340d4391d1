/*
 * Handles the disclaimer's "Yes" button by opening the movie URL through the adapter, or by
 * showing a short toast when the URL is null or empty.
 */
package app.home.adapters

import android.content.DialogInterface
import android.widget.Toast

class DisclaimerConfirmClickListener(val adapter: MovieAdapter, val url: String?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (url != null && url != "") {
            adapter.openUrl(url)
        } else {
            Toast.makeText(adapter.context!!, "URl Not present", Toast.LENGTH_SHORT).show()
        }
    }
}
