/*
 * Hides an order row's progress bar after Picasso loads its image; errors leave it visible.
 */
package app.adapter

import android.view.View
import com.squareup.picasso.Callback

class OrderImageCallback(private val holder: OrderAdapter.OrderViewHolder?) : Callback
{
    override fun onSuccess()
    {
        if (holder?.pbSub2 != null)
            holder.pbSub2.visibility = View.GONE
    }

    override fun onError()
    {

    }
}
