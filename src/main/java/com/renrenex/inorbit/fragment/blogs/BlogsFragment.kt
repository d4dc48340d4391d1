/*
 * Fills a blog grid from the shared Banner store and rebuilds its adapter each time an ApiListener
 * callback reports new data: onSuccess shows the banners and onComplete shows the slides. The
 * first view build with an empty list fetches blogs for the current session and location;
 * otherwise the stored banners are shown at once. A local receiver, registered in onCreate and
 * removed in onDestroy, listens for the action that the filter dialog broadcasts. The floating
 * button is wired to BlogsFilterClickListener.
 */
package com.renrenex.inorbit.fragment.blogs

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.base.res.ViewIds
import app.adapter.BlogAdapter
import app.api.location.Banner
import app.api.location.LocationSession
import app.state.User
import app.blog.filter.BlogsFilterClickListener
import app.blog.filter.BlogsRestartListener
import app.blog.filter.BlogsSpanLookup
import app.blog.filter.FilterSortReceiver
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R
import com.renrenex.inorbit.model.location.LocationModel

/**
 * Two-column blog grid fed from the shared Banner store. Filtered results come from
 * Banner.getSlides().
 */
class BlogsFragment: Fragment(),ApiListener {
    private var rootView:View?=null
    private var loader: LoadingDialog?= null
    /**
     * Starts as the shared Banner.getBanners() list. setBlogList, onComplete and onSuccess replace
     * it, and onCreateView's size check reads it.
     */
    private  var blogList=Banner.getBanners()
    // Reloads the list when a filter is chosen in the filter dialog
    val blogReceiver:BroadcastReceiver= FilterSortReceiver(this)

    /**
     * Dismisses the loader first so the spinner does not remain behind the login prompt.
     */
    override fun onSessionExpired() {
        loader!!.dismissDialog()
        showSessionExpiredDialog()
    }

    /**
     * Only swaps the stored list; the grid keeps its current adapter until a callback or
     * onCreateView rebuilds it.
     */
    fun setBlogList(blogList: ArrayList<Banner>?){
        this.blogList=blogList
    }

    override fun onError2(message: String) {
        loader!!.dismissDialog()
        showSnackbar(message)
    }

    /**
     * Exposes the inflated view to objects constructed with this fragment; it is null before
     * onCreateView.
     */
    fun getRootView(): View? {
        return rootView
    }

    /**
     * Anchors on the blog grid, so it needs the view to exist.
     */
    fun showSnackbar(message: String){
        val snackbar=Snackbar.make(rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory),message,Snackbar.LENGTH_SHORT)
        val view=snackbar.view
        view.setBackgroundColor(ContextCompat.getColor(activity as Activity, R.color.sb_view))
        val textView = view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(activity as Activity, R.color.sb_title))
        snackbar.show()
    }

    /**
     * Binds a new adapter over Banner.getSlides() instead of notifying the old one; the field now
     * holds the slides list, which getBlogList returns.
     */
    override fun onComplete() {
        loader!!.dismissDialog()
        blogList= Banner.getSlides()
        val adapter=BlogAdapter(blogList)
        rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory).adapter=adapter
    }

    companion object {
        fun newInstance(): BlogsFragment {
            return BlogsFragment()
        }
    }

    /**
     * The receiver is tied to onCreate and onDestroy rather than to the view, so it stays
     * registered while the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader= LoadingDialog(activity!!)
        LocalBroadcastManager.getInstance(activity as Activity).registerReceiver(blogReceiver, IntentFilter(AppConstants.blogFilterSelectedAction))
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_blog_list, container, false)
        val layoutFilter=rootView!!.findViewById<LinearLayout>(ViewIds.llFilter)
        // The inline filter bar is hidden, leaving the floating button as this screen's filter
        // control.
        layoutFilter.visibility=View.GONE

        // An empty list triggers a fetch for the current session and location. A non-empty one is
        // re-read from Banner.getBanners(), so a slides list left by onComplete or setBlogList is
        // replaced whenever the view is rebuilt.
        if(blogList.size==0){
            loader!!.showDialog()
            ApiRequestSender().fetchBlog(this, LocationSession(User.getInstance().sessionId, LocationModel.getInstance().locationId),2)
        }else{
            blogList=Banner.getBanners()
            val adapter=BlogAdapter(blogList)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory).adapter=adapter

        }


        var spacingInPixels = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        // Each item gets spacing on every side, e.g. 4px gives 8px between neighbouring cells.
        rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory).addItemDecoration(SpacingDecoration(spacingInPixels))

        var layoutManager: RecyclerView.LayoutManager? =null;
        // Assigning a GridLayoutManager to the local var lets Kotlin smart-cast it, which is why
        // spanSizeLookup can be set below.
        layoutManager= GridLayoutManager(context, 2)

        // Two columns, with BlogsSpanLookup deciding how many of the two each item takes.
        layoutManager.spanSizeLookup = BlogsSpanLookup()
        rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory).layoutManager=layoutManager
        rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory).setHasFixedSize(true)
        rootView!!.findViewById<FloatingActionButton>(ViewIds.btnFilter).setOnClickListener(BlogsFilterClickListener(this))

        return rootView
    }

    /**
     * Paired with the registration in onCreate; the activity is still attached at this point, so
     * the same LocalBroadcastManager instance is used.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(activity as Activity).unregisterReceiver(blogReceiver)
    }

    /**
     * Rebinds the grid to the full banner list with a new adapter.
     */
    override fun onSuccess() {
        loader!!.dismissDialog()
        blogList=Banner.getBanners()
        val adapter=BlogAdapter(blogList)
        rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory).adapter=adapter
    }

    /**
     * Exposes the loader created in onCreate; it is null before then.
     */
    fun getLoader(): LoadingDialog? {
        return loader
    }

    fun showSessionExpiredDialog(){
        val builder = AlertDialog.Builder(activity!!)
        val inflater = LayoutInflater.from(activity!!)
        val dialogView = inflater.inflate(R.layout.dialog_confirm, null)
        val tvConfirm = dialogView.findViewById<View>(R.id.tvConfirm) as TextView
        val tvConfirm2 = dialogView.findViewById<View>(R.id.tvConfirm2) as TextView
        tvConfirm.text="Session Expired."
        tvConfirm2.text="Please login."
        builder.setView(dialogView)
        builder.setPositiveButton("Login", BlogsRestartListener(this))
        builder.create().show()
    }

    inner class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }


    /**
     * Returns whichever list was assigned last: the banners, the slides from onComplete, or one
     * passed to setBlogList.
     */
    fun getBlogList(): ArrayList<Banner> {
        return blogList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
