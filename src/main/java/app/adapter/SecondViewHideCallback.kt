package app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

/**
 * Hides the second brand progress bar after a successful load; holder must be a BrandViewHolder1.
 */
class SecondViewHideCallback (val holder: RecyclerView.ViewHolder) : Callback {

    /**
     * On failure the progress bar stays visible.
     */
    override fun onError() {

    }

    override fun onSuccess() {
        when {
            (holder as HomeAdapter.BrandViewHolder1).pbBrand2 != null -> {
                holder.pbBrand2.visibility = View.GONE
            }
        }
    }

}
