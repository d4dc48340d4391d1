/*
 * Gives every grid item a span of one, so each item fills a single cell.
 */
package app.blog.filter

import android.support.v7.widget.GridLayoutManager

class BlogFilterKeySpanLookup constructor() : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(i: Int): Int {
        return 1
    }
}
