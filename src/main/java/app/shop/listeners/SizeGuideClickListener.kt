package app.shop.listeners

import android.view.View
import com.renrenex.inorbit.activity.onlineshopping.ProductDetailActivity

class SizeGuideClickListener(private val activity: ProductDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Opens the size guide on the product detail screen when tapped.
        activity.showSizeGuide()
    }
}
