/*
 * Opens ProductListActivity filtered by the second brand of a brand row. The category extras are
 * sent blank, so only the brand narrows the list.
 */
package app.adapter

import android.content.Intent
import android.view.View
import app.home.model.BrandItem
import app.home.model.ListItem
import com.renrenex.inorbit.activity.onlineshopping.ProductListActivity

class SecondBrandClickListener(val homeAdapter: HomeAdapter, val item : ListItem) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val intent = Intent(homeAdapter.context, ProductListActivity::class.java)
        // The data must be a BrandItem list with at least two elements, since index 1 is read.
        val data = item.data as ArrayList<BrandItem>
        intent.putExtra("brandParam", data[1].brandName)
        intent.putExtra("catName", " ")
        intent.putExtra("catID", "")
        intent.putExtra("catType", "")
        homeAdapter.context!!.startActivity(intent)
    }

}
