package app.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Callback

/**
 * Hides the first category image's progress bar (pbBrand1) after a successful load; holder must
 * be a CategoryViewHolder.
 */
class FirstCategoryImageCallback(val holder: RecyclerView.ViewHolder) : Callback {

    /**
     * On failure the progress bar stays visible.
     */
    override fun onError() {

    }

    override fun onSuccess() {
        when {
            (holder as HomeAdapter.CategoryViewHolder).pbBrand1 != null -> {
                holder.pbBrand1.visibility = View.GONE
            }
        }
    }

}
