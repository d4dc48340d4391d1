/*
 * Hides a blog row's progress bar once Picasso loads its image; on failure the bar stays shown.
 */
package app.adapter

import android.view.View
import com.squareup.picasso.Callback

class ListImageCallback(private val holder: BlogAdapter.BlogViewHolder?) : Callback
{
    override fun onSuccess()
    {
        if (holder?.progressBar != null)
            holder.progressBar.visibility = View.GONE
    }

    override fun onError()
    {

    }
}
