/*
 * Makes every grid item take exactly one span, whatever its position.
 */
package app.userdetail.listener

import android.support.v7.widget.GridLayoutManager

class UserDetailMenuSpanLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = 1
}
