/*
 * Opens ProductDetailActivity for the tapped product, passing its productId under the "proID"
 * extra.
 */
package app.sort

import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.onlineshopping.ProductDetailActivity

class ProductItemClickListener(val adapter: ProductAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, ProductDetailActivity::class.java)
        // The bind-time position indexes the adapter's list, so the list must not change without a
        // rebind.
        intent.putExtra("proID", adapter.items[position].productId)
        adapter.context!!.startActivity(intent)
    }
}
