package app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

/**
 * Hides the first brand progress bar after a successful load; holder must be a BrandViewHolder1.
 */
class FirstViewHideCallback(val holder: RecyclerView.ViewHolder) : Callback {

    /**
     * On failure the progress bar stays visible.
     */
    override fun onError() {

    }

    override fun onSuccess() {
        when {
            (holder as HomeAdapter.BrandViewHolder1).pbBrand1 != null -> {
                holder.pbBrand1.visibility = View.GONE
            }
        }
    }

}
