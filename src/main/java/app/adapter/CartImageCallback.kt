/*
 * Hides a cart row's progress bar once Picasso loads its image; on failure the bar stays.
 */
package app.adapter

import android.view.View
import com.squareup.picasso.Callback

class CartImageCallback(private val holder: CartAdapter.CartViewHolder?) : Callback
{
    override fun onSuccess()
    {
        if (holder?.pbCartImage != null)
            holder.pbCartImage.visibility = View.GONE
    }

    override fun onError()
    {

    }
}
