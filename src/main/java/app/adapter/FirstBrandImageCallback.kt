package app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

/**
 * Hides the first brand image's progress bar (pbBrand3) after a successful load; holder must
 * be a BrandViewHolder.
 */
class FirstBrandImageCallback (val holder: RecyclerView.ViewHolder) : Callback {

    /**
     * On failure the progress bar stays visible.
     */
    override fun onError() {

    }

    override fun onSuccess() {
        when {
            (holder as HomeAdapter.BrandViewHolder).pbBrand3 != null -> {
                holder.pbBrand3.visibility = View.GONE
            }
        }
    }

}
