/*
 * Gives every grid position a span of 1, so each item fills one column.
 */
package app.detail.listeners

import android.support.v7.widget.GridLayoutManager

class SpaPhotoSpanLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 1
    }
}
