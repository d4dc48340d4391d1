/*
 * Undoes an applied blog filter. It puts the banners from Banner.getBanners() in the fragment's
 * blog list, sets a new BlogAdapter over that list on the directory RecyclerView, and hides the
 * filter bar.
 */
package app.blog.filter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import app.base.res.ViewIds
import app.adapter.BlogAdapter
import app.api.location.Banner

class ClearFilterClickListener constructor(private val filterReceiver: FilterSortReceiver)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        val bannerList = Banner.getBanners()
        filterReceiver.fragment.setBlogList(bannerList)
        val blogAdapter = BlogAdapter(filterReceiver.fragment.getBlogList())
        filterReceiver.fragment.getRootView()!!.findViewById<RecyclerView>(ViewIds.rvDirectory).adapter = blogAdapter
        filterReceiver.fragment.view!!.findViewById<LinearLayout>(ViewIds.llFilter).visibility = View.GONE
    }
}
