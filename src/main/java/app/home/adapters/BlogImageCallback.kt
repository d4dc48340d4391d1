/*
 * Hides a blog row's progress bar after Picasso loads its logo. The holder must be a
 * HomeBlogAdapter.BlogViewHolder, or the cast throws.
 */
package app.home.adapters

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

class BlogImageCallback(private val holder: RecyclerView.ViewHolder): Callback {

    override fun onSuccess() {
        (holder as HomeBlogAdapter.BlogViewHolder).progressBar?.visibility = View.GONE
    }

    override fun onError() {

    }

}
