/*
 * Runs a full-screen dialog that lists blog subcategories; picking one broadcasts the choice
 * inside the app and closes the dialog. onCreateView sets the title, creates the loading dialog
 * and sets up the grid. It then either builds the adapter from the cached Subcategory list or,
 * when that list is empty, shows the loading dialog and requests the blog type filter with the
 * session id. As ApiListener, each callback first dismisses the loading dialog and then acts:
 * onSuccess fills the list, onError2 shows a snackbar and onSessionExpired shows a login dialog.
 * rootView and progressHelper are set in onCreateView and read with !!, so every callback must
 * come after it.
 */
package com.renrenex.inorbit.fragment.blogs

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.base.res.ViewIds
import app.home.sort.SortAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.api.callback.sort.SortSelectionListener
import app.config.AppConstants
import app.blog.filter.BlogFilterTypesDismissListener
import app.blog.filter.BlogFilterTypesRestartListener
import app.blog.filter.BlogFilterTypesSpanLookup
import app.api.location.Subcategory
import app.api.location.SessionRequest
import app.state.User
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.BoldFontTV

class BlogFilterByTypesDFragment : android.support.v4.app.DialogFragment(), SortSelectionListener, ApiListener {
    internal var rootView: View? = null
    /**
     * Shown only on the request path of onCreateView; onSuccess, onComplete, onError2 and
     * onSessionExpired all dismiss it.
     */
    internal var progressHelper: LoadingDialog? = null

    override fun onSessionExpired() {
        progressHelper!!.dismissDialog()
        showSessionExpiredDialog()
    }

    /**
     * The position goes out as a string, so position 3 is sent as "3". Receivers registered in
     * this app for AppConstants.blogFilterSelectedAction get the intent before the dialog closes.
     */
    override fun onSortSelected(position: Int, value: String) {
        val intent = Intent(AppConstants.blogFilterSelectedAction)
        intent.putExtra("selectedSortValue", "" + position)
        intent.putExtra("selectedSortName", value)

        LocalBroadcastManager.getInstance(activity as Activity).sendBroadcast(intent)
        dismiss()
    }

    override fun onError2(message: String) {
        progressHelper!!.dismissDialog()
        showSnackbar(message)
    }

    fun showSnackbar(msg : String){
        // Anchors the snackbar to the subcategory list; this needs rootView, so it can only run
        // after onCreateView.
        val snackbar = Snackbar.make(rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls),
                msg, Snackbar.LENGTH_SHORT)
        val sbView = snackbar.view
        sbView.setBackgroundColor(ContextCompat.getColor(activity!!,R.color.sb_view))
        val textView = sbView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(activity!!,R.color.sb_title))
        snackbar.show()
    }

    override fun onComplete() {
        progressHelper!!.dismissDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_list_sort, container, false)
        // The layout is shared with other lists, so the title is set here.
        rootView!!.findViewById<BoldFontTV>(ViewIds.tvMall).setText("BLOG FILTER")
        // activity!! throws if the fragment is not attached when its view is created.
        progressHelper = LoadingDialog(activity!!)
        val spacing = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        // Each item gets the same inset on all sides; see SpacingDecoration.
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).addItemDecoration(SpacingDecoration(spacing))
        val layoutManager = GridLayoutManager(activity, 1)
        // BlogFilterTypesSpanLookup decides the span of each position in the one-column grid.
        layoutManager.spanSizeLookup = BlogFilterTypesSpanLookup()
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).layoutManager = layoutManager
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).setHasFixedSize(true)
        // A cached non-empty list is shown at once with no request. Otherwise the list has no
        // adapter until onSuccess runs.
        if(Subcategory.getSubcategories().size!=0){
            val adapter = SortAdapter(Subcategory.getSubcategories(), this)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).adapter = adapter
        } else {
            // Shown before the request goes out so the user sees it is loading; a callback
            // dismisses it.
            progressHelper!!.showDialog()
            val request = ApiRequestSender()
            val sessionId = User.getInstance().sessionId
            request.fetchBlogsTypeFilter(this, SessionRequest(sessionId))
        }

        // The close button hands this fragment to BlogFilterTypesDismissListener.
        rootView!!.findViewById<ImageButton>(ViewIds.ibClose).setOnClickListener(BlogFilterTypesDismissListener(this))

        return rootView
    }

    /**
     * Runs after the dialog window exists, so it can stretch the window to fill the screen.
     * getDialog is null when the fragment is shown embedded rather than as a dialog, so the check
     * skips resizing then.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window.setLayout(width, height)
        }
    }

    override fun onSuccess() {
        progressHelper!!.dismissDialog()
        // An empty answer leaves the list without an adapter, showing nothing.
        if(Subcategory.getSubcategories().size!=0){
            val adapter = SortAdapter(Subcategory.getSubcategories(), this)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).adapter = adapter
        }
    }

    fun showSessionExpiredDialog() {
        val builder : AlertDialog.Builder
        builder = AlertDialog.Builder(activity!!)
        val dialogLayout = LayoutInflater.from(activity!!).inflate(R.layout.dialog_confirm, null)
        val tvMessage1 = dialogLayout.findViewById(R.id.tvConfirm) as TextView
        val tvMessage2 = dialogLayout.findViewById(R.id.tvConfirm2) as TextView
        tvMessage1.text = "Session Expired."
        tvMessage2.text = "Please login."
        builder.setView(dialogLayout)
        // Pressing Login hands control to BlogFilterTypesRestartListener with this fragment.
        builder.setPositiveButton("Login", BlogFilterTypesRestartListener(this))
        val dialog = builder.create()
        dialog.show()
    }

    companion object BlogFilterFactory {

    }

    /**
     * Insets every item by spacing on all four sides, so two neighbouring items are 2 × spacing
     * apart.
     */
    inner class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                    state: RecyclerView.State) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
