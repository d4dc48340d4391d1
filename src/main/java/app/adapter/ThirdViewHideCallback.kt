package app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

/**
 * Hides the third brand progress bar after a successful load; holder must be a BrandViewHolder2.
 */
class ThirdViewHideCallback (val holder: RecyclerView.ViewHolder) : Callback {

    /**
     * On failure the progress bar stays visible.
     */
    override fun onError() {

    }

    override fun onSuccess() {
        when {
            (holder as HomeAdapter.BrandViewHolder2).pbBrand3 != null -> {
                holder.pbBrand3.visibility = View.GONE
            }
        }
    }

}
