/*
 * Hides a product row's progress spinner when Picasso loads its image; load errors leave the
 * spinner showing.
 */
package app.sort

import android.view.View
import com.squareup.picasso.Callback

class ProductImageCallback(val viewHolder: ProductAdapter.ProductViewHolder?) : Callback {
    override fun onSuccess() {
        viewHolder?.progressBar?.visibility = View.GONE
    }

    override fun onError() {
    }

}
