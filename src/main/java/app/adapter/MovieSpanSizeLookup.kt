/*
 * Gives every grid position a span of one, so each item takes a single cell.
 */
package app.adapter

import android.support.v7.widget.GridLayoutManager

class MovieSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 1
    }
}
