/*
 * Opens DirectoryTabActivity for a tapped directory row and passes the row index under the
 * "position" extra.
 */
package app.adapter

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.renrenex.inorbit.activity.DirectoryTabActivity

class DirectoryClickListener(private val adapter : DirectoryAdapter, val position : Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Index 5 never opens a screen and only shows a short toast. Every other index launches
        // the activity.
        if (position != 5) {
            val intent = Intent(adapter.context, DirectoryTabActivity::class.java)
            intent.putExtra("position", position)
            adapter.context!!.startActivity(intent)
        } else {
            Toast.makeText(adapter.context, "Offers not found", Toast.LENGTH_SHORT).show()

        }
    }
}
