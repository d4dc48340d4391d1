/*
 * Dialog button handler that finishes the product detail activity, whichever button index was
 * pressed.
 */
package app.shop.listeners

import android.content.DialogInterface
import com.renrenex.inorbit.activity.onlineshopping.ProductDetailActivity

class FinishActivityClickListener(private val activity: ProductDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
