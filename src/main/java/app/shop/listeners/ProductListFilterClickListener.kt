/*
 * Click handler on the product list screen that only opens the activity's filter dialog.
 */
package app.shop.listeners

import android.view.View
import com.renrenex.inorbit.activity.onlineshopping.ProductListActivity

class ProductListFilterClickListener(private val activity: ProductListActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showFilterDialog()
    }
}
