/*
 * Shows the sort options from SearchResult's sort cache as a full-screen dialog list and reports
 * the one picked. SortAdapter is given this fragment as its SortSelectListener. onSortSelected
 * sends the chosen value in a local broadcast and then closes the dialog. When the sort cache is
 * empty the list gets no adapter.
 */
package com.renrenex.inorbit.fragment.shopping

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.api.callback.listener.SortSelectListener
import app.config.AppConstants
import app.product.model.SearchResult
import app.base.res.ViewIds
import app.shopping.ui.SortOptionSpanLookup
import app.shopping.ui.SortDismissClickListener
import app.sort.SortAdapter
import com.renrenex.inorbit.R
import java.util.HashMap

class SortingDFragment : DialogFragment(), SortSelectListener {

    private var rootView: View? = null
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Receivers registered with LocalBroadcastManager for AppConstants.sortSelectedAction read the
     * value under the extra key "selectedSortValue", so both sides must use that exact string. The
     * broadcast goes out before dismiss, while the fragment is still attached to its activity.
     */
    override fun onSortSelected(sortValue: String) {

        val sortIntent = Intent(AppConstants.sortSelectedAction)
        sortIntent.putExtra("selectedSortValue", sortValue)
        LocalBroadcastManager.getInstance(activity as Activity).sendBroadcast(sortIntent)

        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_list_sort, container, false)

        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        // Every option gets the spacing on all four sides: a 6 px dimension leaves 12 px between
        // neighbouring options.
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).addItemDecoration(SpacingItemDecoration(spacingInPixels))

        // Span count 1, so each row holds a single span; SortOptionSpanLookup decides each item's
        // share.
        val mallsLayoutManager = GridLayoutManager(activity, 1)
        mallsLayoutManager.spanSizeLookup = SortOptionSpanLookup()

        rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).layoutManager = mallsLayoutManager
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).setHasFixedSize(true)

        // An empty sort cache leaves the list with no adapter, so it shows nothing.
        if (SearchResult.getSortCache().size != 0) {
            val sortAdapter = SortAdapter(SearchResult.getSortCache(), this)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).adapter = sortAdapter
        }

        rootView!!.findViewById<ImageButton>(ViewIds.ibClose).setOnClickListener(SortDismissClickListener(this))

        return rootView
    }

    /**
     * Stretches the dialog window to match the parent in width and height; skipped when no dialog
     * exists for this fragment.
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
     * Empties the view cache each time the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Applies one fixed inset to every side of each item.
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
