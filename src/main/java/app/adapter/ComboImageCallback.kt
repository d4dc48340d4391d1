/*
 * Hides a combo row's progress bar once Picasso reports that its image loaded.
 */
package app.adapter

import android.view.View
import com.squareup.picasso.Callback

class ComboImageCallback(private val holder: ComboAdapter.ComboViewHolder): Callback {

    override fun onSuccess() {
        holder.progressBar?.visibility = View.GONE
    }

    override fun onError() {

    }

}
