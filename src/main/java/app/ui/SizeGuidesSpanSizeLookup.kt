/*
 * Gives every grid position a span size of one cell.
 */
package app.ui

import android.support.v7.widget.GridLayoutManager

class SizeGuidesSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(i: Int): Int = 1
}
