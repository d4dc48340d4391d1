/*
 * Makes the tapped size the only selected entry in the shared product's sizes, then redraws the
 * size list.
 */
package app.sort

import android.view.View
import app.product.model2.Product

class SizeItemClickListener(val adapter: SizeAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clearing every flag first leaves exactly one size selected, even if several were marked
        // before.
        for (i in 0..Product.getInstance().sizes.size - 1) {
            Product.getInstance().sizes[i].isSelected = false
        }
        Product.getInstance().sizes[position].isSelected = true
        adapter.notifyDataSetChanged()
    }
}
