/*
 * Shows a full-screen, two-pane filter dialog: the left list holds blog subcategories and the
 * right list holds categories for the chosen subcategory. onCreateView either reuses the shared
 * Subcategory store, selecting its first entry, or requests it from the server. The ApiListener
 * callbacks then rebuild the left list from Subcategory (onSuccess) or the right list from
 * Category (onComplete). Both request paths show the shared loader first, and all four callbacks
 * dismiss it. Tapping a subcategory reloads the right pane, while tapping a category broadcasts
 * its id inside the app and closes the dialog.
 */
package com.renrenex.inorbit.fragment.blogs

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.base.res.ViewIds
import app.home.sort.LeftFilterAdapter
import app.home.sort.RightFilterAdapter
import app.api.location.BlogsTypeRequest
import app.api.location.Category
import app.api.location.SessionRequest
import app.api.location.Subcategory
import app.state.User
import app.blog.filter.BlogFilterDismissListener
import app.blog.filter.BlogFilterRestartListener
import app.blog.filter.BlogFilterKeySpanLookup
import app.blog.filter.BlogFilterValueSpanLookup
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.api.callback.filter.LeftFilterListener
import app.api.callback.filter.RightFilterListener
import app.config.AppConstants
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R

class BlogFilterDFragment : DialogFragment(),ApiListener,LeftFilterListener,RightFilterListener {
    /**
     * Dismisses the loader first so the spinner does not stay on screen behind the login prompt.
     */
    override fun onSessionExpired() {
        loader!!.dismissDialog()
        showSessionExpiredDialog()
    }

    override fun onCategorySelected(position: Int) {
        Log.i("selectedPosition",Category.getCategories().get(position).id.toString())
        // Hand the chosen category to the blog list and close the filter
        val filterIntent=Intent(AppConstants.blogFilterSelectedAction)
        // The extra key says selectedPosition, but its value is the category id, not the index:
        // position 1 holding a category with id 17 sends "17".
        filterIntent.putExtra("selectedPosition",Category.getCategories().get(position).id.toString())
        // The broadcast stays inside this app's process, and BlogsFragment registers a receiver
        // for the same action in its onCreate.
        LocalBroadcastManager.getInstance(activity as Activity).sendBroadcast(filterIntent)
        this.dismiss()
    }

    /**
     * Error path: clears the loader and shows the message in the styled snackbar.
     */
    override fun onError2(message: String) {
        loader!!.dismissDialog()
        showSnackbar(message)
    }

    /**
     * Keeps exactly one subcategory flagged: with four entries and position 2, the flags end as
     * false, false, true, false.
     */
    override fun onSubcategorySelected(position: Int) {
        for (subcategory in Subcategory.getSubcategories()) {
            subcategory.selected = false

        }
        Subcategory.getSubcategories().get(position).selected = true

        // Redraws the left list so it shows the changed flags; the safe call skips this when no
        // adapter is attached.
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey).adapter?.notifyDataSetChanged()

        // Starts a request keyed by this subcategory's id, which keeps the loader visible until a
        // callback dismisses it.
        loadFilterValues(Subcategory.getSubcategories().get(position).id.toString())

    }

    /**
     * Anchors on the left list, so it needs onCreateView to have run; the colours come from the
     * sb_view and sb_title resources.
     */
    fun showSnackbar(message: String){
        val snackbar=Snackbar.make(rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey),message,Snackbar.LENGTH_SHORT)
        val view=snackbar.view
        view.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.sb_view))
        val textView = view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(activity!!, R.color.sb_title))
        snackbar.show()
    }

    /**
     * Replaces the right adapter only when the Category store has entries; if the store is empty,
     * any earlier right list stays as it was.
     */
    override fun onComplete() {
        loader!!.dismissDialog()
        if(Category.getCategories().size!=0){
            val rightAdapter= RightFilterAdapter(activity as Activity, Category.getCategories(),this)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterValue).adapter=rightAdapter
        }
    }

    /**
     * Set in onCreateView; the callbacks dereference it with !!, so they rely on the view existing
     * when a response arrives.
     */
    private var rootView : View?=null
    /**
     * Created in onCreateView and shared by every request this dialog starts.
     */
    private var loader: LoadingDialog?= null

    companion object {

    }
    /**
     * Both lists get one-column grids with their own span lookups and the same item spacing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        rootView = inflater.inflate(R.layout.fragment_blog_filter, container, false)
        loader= LoadingDialog(activity!!)
        var spacingInPixels = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey).addItemDecoration(SpacingDecoration(spacingInPixels))
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterValue).addItemDecoration(SpacingDecoration(spacingInPixels))


        val leftLayoutManager = GridLayoutManager(activity, 1)
        val rightLayoutManager = GridLayoutManager(activity, 1)

        leftLayoutManager.spanSizeLookup = BlogFilterKeySpanLookup()
        rightLayoutManager.spanSizeLookup = BlogFilterValueSpanLookup()

        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey).layoutManager=leftLayoutManager
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey).setHasFixedSize(true)

        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterValue).layoutManager=rightLayoutManager
        rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterValue).setHasFixedSize(true)

        // A non-empty Subcategory store is reused without a network call. The flags are reset
        // first so that only the first entry shows as selected, even if an earlier visit selected
        // another.
        if(Subcategory.getSubcategories().size!=0){
            for (subcategory in Subcategory.getSubcategories()) {
                subcategory.selected = false

            }
            Subcategory.getSubcategories().get(0).selected = true

            val leftAdapter= LeftFilterAdapter(activity as Activity, Subcategory.getSubcategories(),this)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey).adapter=leftAdapter


            loadFilterValues(Subcategory.getSubcategories().get(0).id.toString())

        }else{
            // With nothing cached, the subcategories are requested with the current session id,
            // and the dialog waits for a callback.
            loader!!.showDialog()
            ApiRequestSender().fetchBlogsTypeFilter(this, SessionRequest(User.getInstance().sessionId))
        }

        rootView!!.findViewById<ImageButton>(ViewIds.ibClose).setOnClickListener(BlogFilterDismissListener(this))

        return rootView
    }

    /**
     * Stretches the window to fill the screen. dialog is null when the fragment is shown embedded
     * rather than as a dialog, hence the check.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Rebuilds the left list from the Subcategory store, then, as onCreateView does, selects the
     * first entry and loads the categories for its id.
     */
    override fun onSuccess() {
        loader!!.dismissDialog()
        if(Subcategory.getSubcategories().size!=0){
            Subcategory.getSubcategories().get(0).selected = true

            val leftAdapter= LeftFilterAdapter(activity as Activity, Subcategory.getSubcategories(),this)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvFilterKey).adapter=leftAdapter
            loadFilterValues(Subcategory.getSubcategories().get(0).id.toString())
        }
    }

    /**
     * Reuses the shared confirm layout with fixed texts; the Login button is handled by a
     * BlogFilterRestartListener built with this dialog.
     */
    fun showSessionExpiredDialog(){
        val builder = AlertDialog.Builder(activity!!)
        val inflater = LayoutInflater.from(activity!!)
        val dialogView = inflater.inflate(R.layout.dialog_confirm, null)
        val tvConfirm = dialogView.findViewById<View>(R.id.tvConfirm) as TextView
        val tvConfirm2 = dialogView.findViewById<View>(R.id.tvConfirm2) as TextView
        tvConfirm.text="Session Expired."
        tvConfirm2.text="Please login."
        builder.setView(dialogView)
        builder.setPositiveButton("Login", BlogFilterRestartListener(this))
        builder.create().show()
    }

    /**
     * Insets every item by spacing on all four sides, so neighbours end up two spacings apart:
     * with spacing 8px, adjacent items are 16px apart and edge items sit 8px from the list border.
     */
    inner class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }

    /**
     * Shows the loader and requests entries for filterId with the current session id; one of the
     * ApiListener callbacks later dismisses the loader.
     */
    fun loadFilterValues(filterId: String){
        loader!!.showDialog()
        ApiRequestSender().fetchSubBlogsFilter(this, BlogsTypeRequest(User.getInstance().sessionId,filterId))
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
