/*
 * Opens ProductListActivity when a child row of the category list is tapped. It passes the chosen
 * subcategory's id and name, the fragment's selected brands, and a catType derived from the
 * fragment's position.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import com.renrenex.inorbit.activity.onlineshopping.ProductListActivity
import com.renrenex.inorbit.fragment.ShoppingCatListFragment

class ShoppingCatChildClickListener(private val fragment: ShoppingCatListFragment) :
        ExpandableListView.OnChildClickListener {

    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int,
                              childPosition: Int, id: Long): Boolean {

        val intent = Intent(fragment.context, ProductListActivity::class.java)
        intent.putExtra("catID", fragment.categories[groupPosition].children[childPosition].id)
        intent.putExtra("catName", fragment.categories[groupPosition].children[childPosition].name)
        intent.putExtra("brandParam", fragment.selectedBrands)

        // Positions 0 and 1 map to men and women, and 2 through 4 send an empty catType. Any other
        // position adds no catType extra.
        when (fragment.position) {

            0 -> intent.putExtra("catType", "men")
            1 -> intent.putExtra("catType", "women")
            2, 3 -> intent.putExtra("catType", "")
            4 -> intent.putExtra("catType", "")

        }

        fragment.startActivity(intent)
        // Returning false tells the list the click was not consumed.
        return false
    }

}
