/*
 * Each position occupies a single span, so no item is widened.
 */
package app.shop.listeners

import android.support.v7.widget.GridLayoutManager

class ProductSizeSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 1
    }
}
