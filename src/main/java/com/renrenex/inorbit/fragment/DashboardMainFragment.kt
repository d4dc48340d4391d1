/*
 * Same pager-and-tabs setup as DashboardFragment but on the main dashboard layout, with the
 * adapter reporting four pages: position 0 is Home and positions 1 to 3 each get a new
 * DirectoryFragment. onCreateView must run before onResume or applyTabFonts, which read rootView
 * and pagerAdapter with !!.
 */
package com.renrenex.inorbit.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.base.res.ViewIds

import com.renrenex.inorbit.R

class DashboardMainFragment : Fragment() {

    private var rootView: View? = null
    private var pagerAdapter: DashboardMainPagerAdapter? = null
    companion object

    class DashboardMainPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            if (position ==0){
                Log.i("0Pos", "Home")
                return HomeFragment.newInstance()
            }else {
                Log.i("0Pos", "Directory")
                return DirectoryFragment.newInstance()
            }
        }

        override fun getCount(): Int {
            // Tracing getItem, positions 2 and 3 fail the == 0 test just like 1 and yield a
            // DirectoryFragment.
            return 4
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_main_dashboard, container, false)
        // Pages belong to this fragment's child fragment manager, so they follow its lifecycle.
        pagerAdapter = DashboardMainPagerAdapter(childFragmentManager)
        rootView!!.findViewById<ViewPager>(ViewIds.container).adapter = pagerAdapter
        // Swipes select the matching tab here, and the next line makes tab selections move the
        // pager.
        rootView!!.findViewById<ViewPager>(ViewIds.container).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(rootView!!.findViewById<TabLayout>(ViewIds.homeTabs)))
        rootView!!.findViewById<TabLayout>(ViewIds.homeTabs).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(rootView!!.findViewById<ViewPager>(ViewIds.container)))

        applyTabFonts()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // pagerAdapter is set in onCreateView, which precedes onResume; the pager re-queries the
        // adapter each resume.
        pagerAdapter!!.notifyDataSetChanged()
    }

    // Sets the bold font on the text views inside every tab
    fun applyTabFonts() {
        val tabLayout = rootView!!.findViewById<TabLayout>(ViewIds.homeTabs)
        // Expects the first child to be the tab strip with one ViewGroup per tab; the casts throw
        // otherwise.
        val vg = tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    // Requires an attached activity; non-TextView tab children are left unchanged.
                    tabViewChild.setTypeface(Typeface.createFromAsset(activity!!.getAssets(), "century-ghotic-bold.ttf"))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
