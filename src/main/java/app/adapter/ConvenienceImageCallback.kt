/*
 * Picasso callback that hides the holder's progress bar once the image loads; errors leave it
 * showing.
 */
package app.adapter

import android.view.View
import com.squareup.picasso.Callback

class ConvenienceImageCallback(private val holder : ConvenienceAdapter.ConvenienceViewHolder?) : Callback {

    override fun onSuccess() {
        if (holder?.pcConvi != null)
            holder.pcConvi.visibility = View.GONE
    }

    override fun onError() {}
}
