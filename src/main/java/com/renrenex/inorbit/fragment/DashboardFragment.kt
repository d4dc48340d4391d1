/*
 * Hosts a two-page ViewPager, Home at position 0 and Directory otherwise, kept in step with a
 * TabLayout. onCreateView inflates the layout, attaches the adapter through the child fragment
 * manager, links pager and tabs both ways and restyles the tab labels. rootView and pagerAdapter
 * are read later with !!, so onCreateView must run before onResume or applyTabFonts.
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

class DashboardFragment : Fragment() {

    private var rootView: View? = null
    private var pagerAdapter: DashboardPagerAdapter? = null
    companion object { fun newInstance(): DashboardFragment { return DashboardFragment() }
    }

    /**
     * Each getItem call builds a new fragment; any position other than 0 gives the directory page.
     */
    class DashboardPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            if (position ==0){
                Log.i("0Pos", "HOMEMAINE")
                return HomeFragment.newInstance()
            }else {
                Log.i("0Pos", "Directory")
                return DirectoryFragment.newInstance()
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false)
        Log.i("LOG","DashCreate")
        // Using the child fragment manager ties the pages to this fragment's lifecycle rather than
        // the activity's.
        pagerAdapter = DashboardPagerAdapter(childFragmentManager)
        rootView!!.findViewById<ViewPager>(ViewIds.container).adapter = pagerAdapter
        // Swipes select the matching tab here, and the next line makes tab taps move the pager;
        // both are needed for the two to stay in sync.
        rootView!!.findViewById<ViewPager>(ViewIds.container).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(rootView!!.findViewById<TabLayout>(ViewIds.homeTabs)))
        rootView!!.findViewById<TabLayout>(ViewIds.homeTabs).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(rootView!!.findViewById<ViewPager>(ViewIds.container)))

        applyTabFonts()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // pagerAdapter is set in onCreateView, which precedes onResume; the pager re-queries the
        // adapter on each resume.
        pagerAdapter!!.notifyDataSetChanged()
    }

    // Sets the bold font on the text views inside every tab
    fun applyTabFonts() {
        val tabLayout = rootView!!.findViewById<TabLayout>(ViewIds.homeTabs)
        // Assumes the TabLayout's first child is the strip holding one ViewGroup per tab; the
        // casts throw if that structure differs.
        val vg = tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    // Needs the fragment attached to an activity; only TextView children change,
                    // other tab children keep their look.
                    tabViewChild.setTypeface(Typeface.createFromAsset(activity!!.getAssets(), "century-ghotic-bold.ttf"))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
