/*
 * Grid span lookup that gives every position exactly one span, so each item fills a single column
 * cell.
 */
package app.adapter

import android.support.v7.widget.GridLayoutManager

class StoreSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return 1
    }
}
