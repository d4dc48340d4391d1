/*
 * Click handler on the product list screen that only opens the activity's sort dialog.
 */
package app.shop.listeners

import android.view.View
import com.renrenex.inorbit.activity.onlineshopping.ProductListActivity

class ProductListSortClickListener(private val activity: ProductListActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showSortDialog()
    }
}
