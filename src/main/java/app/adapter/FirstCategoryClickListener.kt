/*
 * Opens ProductListActivity for the first category of a category row. Its id goes in catID and its
 * gender in catType, while brandParam stays empty.
 */
package app.adapter

import android.content.Intent
import android.view.View
import app.home.model.CategoryItem
import app.home.model.ListItem
import com.renrenex.inorbit.activity.onlineshopping.ProductListActivity

class FirstCategoryClickListener(val homeAdapter: HomeAdapter, val item : ListItem) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val intent = Intent(homeAdapter.context, ProductListActivity::class.java)
        // The data must be a CategoryItem list with at least one element. Note that catName is
        // sent as a single space, not an empty string.
        val data = item.data as ArrayList<CategoryItem>
        intent.putExtra("catID", data[0].categoryId)
        intent.putExtra("catName", " ")
        intent.putExtra("brandParam", "")
        intent.putExtra("catType", data[0].gender)
        homeAdapter.context!!.startActivity(intent)
    }

}
