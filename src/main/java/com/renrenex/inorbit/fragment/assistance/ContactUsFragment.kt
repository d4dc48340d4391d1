/*
 * Shows a fixed contact menu with no network request. onCreateView puts
 * ContactMenuProvider().contactItems into a single-column RecyclerView. The layout's shimmer
 * placeholder is stopped and hidden at once because nothing is loaded. Each row gets equal spacing
 * on every side, with a vertical divider drawn on top.
 */
package com.renrenex.inorbit.fragment.assistance

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.ContactUsAdapter
import app.config.AppConstants
import app.config.ContactMenuProvider
import app.ui.assistance.ContactUsSpanSizeLookup
import com.renrenex.inorbit.R
import kotlinx.android.synthetic.main.fragment_dir_list.view.*

class ContactUsFragment : Fragment() {


    var rootView: View? = null
    // Opens the private preferences file named by AppConstants.currentMallKey.
    var prefs: SharedPreferences? = null

    companion object {
        fun newInstance(): ContactUsFragment {
            return ContactUsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        prefs = activity!!.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE)
        rootView = inflater?.inflate(R.layout.fragment_dir_list, container, false)
        val spacing =
                resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        rootView!!.shimmer_view_container.stopShimmer()
        rootView!!.shimmer_view_container.visibility = View.GONE
        rootView!!.rvSubDirectoryList.addItemDecoration(SpacingDecoration(spacing))
        // A span count of 1 gives one column. Per-item span sizes come from
        // ContactUsSpanSizeLookup.
        val layoutManager = GridLayoutManager(context, 1)
        layoutManager.setSpanSizeLookup(ContactUsSpanSizeLookup())
        rootView!!.rvSubDirectoryList.layoutManager = layoutManager
        rootView!!.rvSubDirectoryList.setHasFixedSize(true)
        // A new provider is created on each onCreateView, so the menu items are rebuilt every time
        // the view is recreated.
        val adapter = ContactUsAdapter(ContactMenuProvider().contactItems)
        rootView!!.rvSubDirectoryList.adapter = adapter
        // The dividers are drawn in addition to the spacing decoration added above.
        rootView!!.rvSubDirectoryList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        return rootView
    }

    // Adds the same inset on all sides of each item, so adjacent rows sit twice the spacing apart.
    // For example, 8px gives a 16px gap and 8px at the edges.
    inner class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View,
                                    parent: RecyclerView,
                                    state: RecyclerView.State) {
            with(outRect) {
                left = spacing
                right = spacing
                bottom = spacing
                top = spacing
            }


        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
