/*
 * Opens StoreDetailActivity for the tapped brand, passing the brand's id under the "storeId"
 * extra.
 */
package app.home.adapters

import android.content.Intent
import android.util.Log
import android.view.View
import com.renrenex.inorbit.activity.directorydetail.StoreDetailActivity

class BrandClickListener(private val brandAdapter: BrandAdapter, private val position: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        Log.i("CHECK", brandAdapter.items[position].id)
        val intent = Intent(brandAdapter.context, StoreDetailActivity::class.java)
        // The position is the index captured at bind time, used to look up the row's entry in the
        // adapter's items.
        intent.putExtra("storeId", brandAdapter.items[position].id)
        brandAdapter.context!!.startActivity(intent)
    }

}
