/*
 * Hides a home banner's progress bar after Picasso loads its image. The holder must be a
 * HomeBlogAdapter.BannerViewHolder, or the cast throws.
 */
package app.home.adapters

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

class BannerImageCallback(private val holder: RecyclerView.ViewHolder): Callback {

    override fun onSuccess() {
        (holder as HomeBlogAdapter.BannerViewHolder).progressBar?.visibility = View.GONE
    }

    override fun onError() {

    }

}
