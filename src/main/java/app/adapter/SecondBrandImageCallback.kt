package app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

/**
 * Hides the second brand image's progress bar (pbBrand4) after a successful load; holder must
 * be a BrandViewHolder.
 */
class SecondBrandImageCallback (val holder: RecyclerView.ViewHolder) : Callback {

    /**
     * On failure the progress bar stays visible.
     */
    override fun onError() {

    }

    override fun onSuccess() {
        when {
            (holder as HomeAdapter.BrandViewHolder).pbBrand4 != null -> {
                holder.pbBrand4.visibility = View.GONE
            }
        }
    }

}
