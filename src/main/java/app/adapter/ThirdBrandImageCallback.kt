package app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

/**
 * Hides the third brand image's progress bar (pbBrand5) after a successful load; holder must
 * be a BrandViewHolder.
 */
class ThirdBrandImageCallback (val holder: RecyclerView.ViewHolder) : Callback {

    /**
     * On failure the progress bar stays visible.
     */
    override fun onError() {

    }

    override fun onSuccess() {
        when {
            (holder as HomeAdapter.BrandViewHolder).pbBrand5 != null -> {
                holder.pbBrand5.visibility = View.GONE
            }
        }
    }

}
