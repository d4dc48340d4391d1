/*
 * Pager adapter with one page per directory entry, each page a SubDirListFragment given its page
 * index under AppConstants.dirPositionKey.
 */
package app.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import app.config.AppConstants
import app.store.DirectoryEntry
import com.renrenex.inorbit.fragment.directory.SubDirListFragment

class SubDirPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return DirectoryEntry.directoryList().size
    }

    override fun getItem(position: Int): Fragment {
        return newInstance(position)
    }

    /**
     * The position travels in the arguments Bundle, so the fragment can still read it after the
     * system recreates it.
     */
    fun newInstance(position: Int): SubDirListFragment {
        val fragment = SubDirListFragment()
        val args = Bundle()
        args.putInt(AppConstants.dirPositionKey, position)
        fragment.arguments = args
        return fragment
    }
}
