/*
 * Routes a movie row tap to the adapter's disclaimer dialog, passing that item's bmsUrl.
 */
package app.home.adapters

import android.view.View

class MovieItemClickListener(val adapter: MovieAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = adapter.items[position].bmsUrl
        adapter.showDisclaimer(url)
    }
}
