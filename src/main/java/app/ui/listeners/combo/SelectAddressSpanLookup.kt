/*
 * Gives every grid position a span of one, so each item fills exactly one column.
 */
package app.ui.listeners.combo

import android.support.v7.widget.GridLayoutManager

class SelectAddressSpanLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) = 1
}
