package app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

/**
 * Hides the fifth brand progress bar after a successful load; holder must be a BrandViewHolder2.
 */
class FifthViewHideCallback (val holder: RecyclerView.ViewHolder) : Callback {

    /**
     * On failure the progress bar stays visible.
     */
    override fun onError() {

    }

    override fun onSuccess() {
        when {
            (holder as HomeAdapter.BrandViewHolder2).pbBrand5 != null -> {
                holder.pbBrand5.visibility = View.GONE
            }
        }
    }

}
