/*
 * Closes the blog filter dialog fragment when the view this listener is attached to is tapped.
 */
package app.blog.filter

import android.view.View
import com.renrenex.inorbit.fragment.blogs.BlogFilterDFragment

class BlogFilterDismissListener constructor(private val fragment: BlogFilterDFragment)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.dismiss()
    }
}
