/*
 * Reports the LocationModel at the stored position to the adapter's MallSelectionListener when a
 * row is tapped.
 */
package app.adapter

import android.view.View

class MallSelectClickListener(
        private val adapter: LocationAdapter,
        val position: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        adapter.mallSelectInterface.onMallSelected(adapter.items[position])
    }
}
