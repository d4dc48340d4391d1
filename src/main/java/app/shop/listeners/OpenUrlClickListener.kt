/*
 * Dialog button handler that opens the current product's URL, read from the shared
 * Product.instance, in WebViewActivity.
 */
package app.shop.listeners

import android.content.DialogInterface
import android.content.Intent
import app.product.model2.Product
import com.renrenex.inorbit.activity.WebViewActivity
import com.renrenex.inorbit.activity.onlineshopping.ProductDetailActivity

class OpenUrlClickListener(private val activity: ProductDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null URL and an empty URL both lead to the snackbar instead of opening a blank page.
        if (Product.instance.productUrl != null && Product.instance.productUrl != "") {
            val openURL = Intent(activity, WebViewActivity::class.java)
            // The address travels under the extra key webUrl, so the receiving activity has to
            // read it by that exact name.
            openURL.putExtra("webUrl", Product.instance.productUrl)
            activity.startActivity(openURL)
        } else {
            activity.showSnackbar("URl Not present")
        }
    }
}
