/*
 * Each filter value takes one span, whatever its position.
 */
package app.shopping.ui

import android.support.v7.widget.GridLayoutManager

class FilterValueSpanLookup : GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(position: Int): Int {
    return 1
  }
}
