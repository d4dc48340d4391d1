/*
 * Closes the blog filter-by-types dialog fragment when the view this listener is attached to is
 * tapped.
 */
package app.blog.filter

import android.view.View
import com.renrenex.inorbit.fragment.blogs.BlogFilterByTypesDFragment

class BlogFilterTypesDismissListener constructor(private val fragment: BlogFilterByTypesDFragment)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.dismiss()
    }
}
