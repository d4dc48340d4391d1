/*
 * Every position spans one cell, so offers lay out one per grid column.
 */
package app.combo.ui

import android.support.v7.widget.GridLayoutManager

class MallOfferSpanLookup : GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(position: Int): Int {
    return 1
  }
}
