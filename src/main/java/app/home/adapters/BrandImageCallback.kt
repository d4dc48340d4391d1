/*
 * Hides a brand logo's progress bar once Picasso reports the image loaded.
 */
package app.home.adapters

import android.view.View
import com.squareup.picasso.Callback

class BrandImageCallback(private val holder: BrandAdapter.BrandViewHolder): Callback {

    override fun onSuccess() {
        holder.progressBar?.visibility = View.GONE
    }

    override fun onError() {

    }

}
