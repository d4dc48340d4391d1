package app.listeners

import android.support.v7.widget.GridLayoutManager

// Every item takes a single span
class CartSpanLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // With span 1, each row holds spanCount items, one per column.
        return 1
    }
}
