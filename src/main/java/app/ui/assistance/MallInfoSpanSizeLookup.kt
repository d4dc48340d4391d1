/*
 * Gives every grid position a span size of one cell.
 */
package app.ui.assistance

import android.support.v7.widget.GridLayoutManager

class MallInfoSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(i: Int): Int = 1
}
