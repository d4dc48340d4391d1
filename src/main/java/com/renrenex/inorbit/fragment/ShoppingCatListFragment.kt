/*
 * Shows one tab of shopping categories as an expandable list. The TabPosition argument picks which
 * Category list is shown. The group titles are the category names, and buildProductMap maps each
 * name to that category's child entries. onCreateView attaches the adapter, a shared group
 * collapse listener and a child click listener that is handed this fragment, which gives it access
 * to the public fields categories, position and selectedBrands.
 */
package com.renrenex.inorbit.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.sort.NavExpandableListAdapter
import app.product.model.Brand
import app.product.model.CategoryEntry
import app.product.model.Category
import app.ui.ShoppingCatGroupCollapseListener
import app.ui.ShoppingCatChildClickListener
import com.renrenex.inorbit.R

class ShoppingCatListFragment : Fragment() {

    private var rootView: View? = null
    /**
     * Stays empty when there are no arguments or the position is outside 0 to 4, which leaves the
     * list with no groups.
     */
    var categories: ArrayList<Category> = ArrayList()
    var position: Int = 0
    var expandableList: ExpandableListView? = null
    var selectedBrands = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_shoping_cat, container, false)
        // Joins the cached brand names with commas, so A and B become "A,B", and an empty cache
        // leaves "". The field is reset first, so a new view of a kept fragment does not append
        // again.
        selectedBrands = ""
        for (items in Brand.getCache()) {
            if (selectedBrands == "")
                selectedBrands = items.brand
            else
                selectedBrands = selectedBrands + "," + items.brand
        }

        // Tabs 0 to 4 select the men, women, boys, girls and more lists. Any other value keeps the
        // current list.
        if (arguments != null) {
            position = arguments!!.getInt("TabPosition")
            when (position) {
                0 -> categories = Category.getMenCategories()
                1 -> categories = Category.getWomenCategories()
                2 -> categories = Category.getBoysCategories()
                3 -> categories = Category.getGirlsCategories()
                4 -> categories = Category.getMoreCategories()
                else -> print("x is neither 1 nor 2")
            }
        }
        //List of Products
        expandableList = rootView!!.findViewById<ExpandableListView>(R.id.elShopCat)
        // Titles are collected in the same order as categories, which matches the key order
        // buildProductMap inserts, so each group lines up with its children.
        if (expandableList != null) {
            val categoriesList = ArrayList<String>()
            for (category in categories) {
                categoriesList.add(category.name)
            }

            //List of Sub List
            val productMap = buildProductMap()

            val listAdapter = NavExpandableListAdapter(activity as Activity, categoriesList, productMap)
            expandableList!!.setAdapter(listAdapter)
            expandableList!!.setOnGroupCollapseListener(ShoppingCatGroupCollapseListener)
            expandableList!!.setOnChildClickListener(ShoppingCatChildClickListener(this))
        }
        return rootView
    }

    /**
     * The LinkedHashMap keeps insertion order. For example, category A with children a1 and a2
     * followed by B with b1 gives {A=[a1,a2], B=[b1]}. Two categories with the same name share one
     * key, and the later one's children replace the earlier ones.
     */
    fun buildProductMap(): LinkedHashMap<String, ArrayList<CategoryEntry>> {
        val productMap = LinkedHashMap<String, ArrayList<CategoryEntry>>()
        for (i in 0..categories.size - 1) {
            val categoryEntryList = ArrayList<CategoryEntry>()
            for (category in categories[i].children) {
                categoryEntryList.add(category)
            }
            productMap.put(categories[i].name, categoryEntryList)
            Log.i("Curr Position", i.toString())
        }
        return productMap
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
