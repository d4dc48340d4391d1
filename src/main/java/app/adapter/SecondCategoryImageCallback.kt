package app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

/**
 * Hides the second category image's progress bar (pbBrand2) after a successful load; holder must
 * be a CategoryViewHolder.
 */
class SecondCategoryImageCallback (val holder: RecyclerView.ViewHolder) : Callback {

    /**
     * On failure the progress bar stays visible.
     */
    override fun onError() {

    }

    override fun onSuccess() {
        when {
            (holder as HomeAdapter.CategoryViewHolder).pbBrand2 != null -> {
                holder.pbBrand2.visibility = View.GONE
            }
        }
    }

}
