/*
 * Click handler on the product detail screen that only opens the activity's disclaimer dialog.
 */
package app.shop.listeners

import android.view.View
import com.renrenex.inorbit.activity.onlineshopping.ProductDetailActivity

class BuyNowClickListener(private val activity: ProductDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showDisclaimerDialog()
    }
}
