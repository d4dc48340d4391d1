package app.blog.filter

import android.view.View
import com.renrenex.inorbit.fragment.blogs.BLogFilterByTypesDFragment

class BlogFilterTypesDismissListener constructor(private val fragment: BLogFilterByTypesDFragment)
    : View.OnClickListener {

    /**
     * Closes the type filter dialog without applying any change.
     */
    override fun onClick(view: View?) {
        fragment.dismiss()
    }
}
