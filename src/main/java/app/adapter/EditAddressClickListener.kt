/*
 * Opens EditAddressActivity for one saved address when its edit button is tapped.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import com.renrenex.inorbit.activity.EditAddressActivity

class EditAddressClickListener(
        private val adapter: SavedAddressAdapter,
        val position: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {

        val intent = Intent(adapter.context!!, EditAddressActivity::class.java)
        // The extra holds the row position, not the address id.
        intent.putExtra("addressPost", position)
        (adapter.context as Activity).startActivity(intent)

    }
}
