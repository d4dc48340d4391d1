/*
 * Dialog button handler that schedules DelayedProductLoader to run 100 ms later, which refetches
 * the current product's details.
 */
package app.shop.listeners

import android.content.DialogInterface
import android.os.Handler
import com.renrenex.inorbit.activity.onlineshopping.ProductDetailActivity

/**
 * activity stays public because DelayedProductLoader reaches it through this listener.
 */
class DelayedLoadClickListener(val activity: ProductDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        Handler().postDelayed(DelayedProductLoader(this), 100)
    }
}
