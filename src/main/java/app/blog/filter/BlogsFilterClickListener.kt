/*
 * Opens a new filter-by-types dialog, tagged "filter", on the hosting activity's support fragment
 * manager when the attached view is tapped.
 */
package app.blog.filter

import android.support.v4.app.DialogFragment
import android.view.View
import com.renrenex.inorbit.fragment.blogs.BlogFilterByTypesDFragment
import com.renrenex.inorbit.fragment.blogs.BlogsFragment

class BlogsFilterClickListener constructor(private val fragment: BlogsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val dialogFrag: DialogFragment = BlogFilterByTypesDFragment()
        dialogFrag.show(fragment.activity!!.supportFragmentManager, "filter")
    }
}
