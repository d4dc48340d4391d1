/*
 * Shows the search filters from SearchResult's filter cache in a full-screen dialog with two
 * lists: filter keys in one and the values of the chosen key in the other. onCreateView builds
 * both lists, marks the first key as selected and shows the values for index 0. The key adapter is
 * handed this fragment as its FilterSelectionListener, and selectFilterKey moves the selection
 * flag and swaps in a value adapter for the new index. The selected flags are written onto the
 * objects that getFiltersCache returns, not kept in this fragment.
 */
package com.renrenex.inorbit.fragment.shopping

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.api.callback.filter.FilterSelectionListener
import app.product.model.SearchResult
import app.base.res.ViewIds
import app.shopping.ui.FilterApplyClickListener
import app.shopping.ui.FilterClearClickListener
import app.shopping.ui.FilterDismissClickListener
import app.shopping.ui.FilterKeySpanLookup
import app.shopping.ui.FilterValueSpanLookup
import app.sort.FilterLeftAdapter
import app.sort.FilterRightAdapter
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.CustomButton
import java.util.HashMap

class FilterDFragment : DialogFragment(), FilterSelectionListener {

    /**
     * Inflated layout, set in onCreateView; selectFilterKey finds both lists through it, so it
     * must not run before onCreateView.
     */
    private var rootView: View? = null
    /**
     * Index of the filter key last chosen through selectFilterKey.
     */
    private var selectedIndex: Int = 0
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Example: with three cached filters and selectedIndex 1, entries 0 and 2 get selected = false
     * and entry 1 gets true; with an empty cache the loop is skipped and nothing is marked.
     */
    override fun selectFilterKey(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        // Only the chosen filter key stays marked as selected
        val n = SearchResult.getFiltersCache().size - 1
        if (n >= 0) {
            for (i in 0..n) {
                if (i == selectedIndex) {
                    SearchResult.getFiltersCache()[i].key.selected = true
                } else {
                    SearchResult.getFiltersCache()[i].key.selected = false
                }
            }
        }

        // Redraws the key list so the moved flag shows; this needs the key adapter, which
        // onCreateView sets only when the cache is not empty.
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey).adapter!!.notifyDataSetChanged()
        // A fresh value adapter is built for the chosen index and replaces the old one, rather
        // than the old one being updated.
        val filterRightAdapter = FilterRightAdapter(activity as Activity, selectedIndex)
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterValue).adapter = filterRightAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_list_filter, container, false)
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.recycle_spacing)

        // Each item gets the spacing on all four sides, so neighbours end up twice the spacing
        // apart: a 6 px dimension gives 12 px between items and 6 px at the list edges.
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey).addItemDecoration(SpacingItemDecoration(spacingInPixels))
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterValue).addItemDecoration(SpacingItemDecoration(spacingInPixels))

        // Span count 1, so each row holds a single span; how items use it is left to the span
        // lookups set next.
        val leftFilterGrid = GridLayoutManager(activity, 1)
        val rightFilterGrid = GridLayoutManager(activity, 1)
        leftFilterGrid.spanSizeLookup = FilterKeySpanLookup()
        rightFilterGrid.spanSizeLookup = FilterValueSpanLookup()

        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey).layoutManager = leftFilterGrid
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey).setHasFixedSize(true)
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterValue).layoutManager = rightFilterGrid
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterValue).setHasFixedSize(true)


        // With an empty cache neither list gets an adapter and both stay empty.
        if (SearchResult.getFiltersCache().size != 0) {

            val filterRightAdapter = FilterRightAdapter(activity as Activity, 0)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterValue).adapter = filterRightAdapter

            // Clears any selection left on the cached keys, then marks entry 0 so the highlighted
            // key matches the value adapter built above for index 0.
            val n = SearchResult.getFiltersCache().size - 1
            if (n >= 0) {
                for (i in 0..n) {
                    SearchResult.getFiltersCache()[i].key.selected = false
                }
            }
            SearchResult.getFiltersCache()[0].key.selected = true

            val filterLeftAdapter = FilterLeftAdapter(activity as Activity, SearchResult.getFiltersCache(), this)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey).adapter = filterLeftAdapter
        }

        rootView!!.findViewById<ImageButton>(ViewIds.ibClose).setOnClickListener(FilterDismissClickListener(this))
        rootView!!.findViewById<CustomButton>(ViewIds.btnClear).setOnClickListener(FilterClearClickListener(this))
        rootView!!.findViewById<CustomButton>(ViewIds.btnApply).setOnClickListener(FilterApplyClickListener(this))

        return rootView
    }

    /**
     * Stretches the dialog window to fill the parent in both directions after super.onStart;
     * dialog is null when the fragment is not shown as a dialog, and then nothing is resized.
     */
    override fun onStart() {
        super.onStart()
        val d = dialog
        if (d != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            d.window.setLayout(width, height)
        }
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    /**
     * Empties the view cache each time the view is torn down, so cached views are dropped along
     * with the layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Puts the same inset on every side of each item, whatever its position or parent.
     */
    private inner class SpacingItemDecoration constructor(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View,
                                    parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }

    companion object
}
