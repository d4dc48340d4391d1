/*
 * Picasso callback that hides a banner row's progress bar once its image loads. A failed load
 * leaves the bar showing.
 */
package app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

class HomeBannerImageCallback (val holder: RecyclerView.ViewHolder) : Callback {

    override fun onError() {

    }

    override fun onSuccess() {
        // The cast throws unless the holder is a HomeAdapter.BannerViewHolder. After it, a smart
        // cast lets the next line reach progressBar directly.
        when {
            (holder as HomeAdapter.BannerViewHolder).progressBar != null -> {
                holder.progressBar.visibility = View.GONE
            }
        }
    }

}
