/*
 * Shows the directory as a two-column grid in a RecyclerView, filled from the shared
 * DirectoryModel entry list. When that list is empty, onCreateView asks ApiRequestSender to fetch
 * it with the current user's session id, and the result arrives through the ApiListener callbacks:
 * onSuccess builds the adapter, onError2 shows a snackbar and onSessionExpired opens a login
 * dialog. Spacing and layout manager are set on every onCreateView whichever branch runs.
 */
package com.renrenex.inorbit.fragment

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.base.res.ViewIds
import app.adapter.DirectoryAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.store.DirectoryEntry as DirectoryModel
import app.store.DirectoryRequest
import app.state.User
import app.ui.DirectoryRestartListener
import app.ui.DirectorySpanSizeLookup

import com.renrenex.inorbit.R

class DirectoryFragment : Fragment(), ApiListener {

    private var rootView: View? = null

    companion object {fun newInstance(): DirectoryFragment {return DirectoryFragment()}}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_directory, container, false)

        // An empty cached list triggers a fetch; a filled one is shown at once without a network
        // call.
        if (DirectoryModel.getEntries().size == 0){
            val requestSender = ApiRequestSender()
            val sessionId = User.getInstance().sessionId
            // This fragment is the listener, so the callbacks below use rootView and expect the
            // view to still exist.
            requestSender.fetchDirectory(this, DirectoryRequest(sessionId))
        } else {
            val list: ArrayList<DirectoryModel> = DirectoryModel.getEntries()
            val adapter : DirectoryAdapter = DirectoryAdapter(list)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory).adapter = adapter}

            // Runs in both branches, so the grid is set up whether the adapter is attached now or
            // later in onSuccess.
            val spanCount = 2
            val spacing = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory).addItemDecoration(SpacingItemDecoration(spacing))
            val layoutManager: GridLayoutManager = GridLayoutManager(context, spanCount)
            layoutManager.setSpanSizeLookup(DirectorySpanSizeLookup())
            rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory).layoutManager = layoutManager
            rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory).setHasFixedSize(true)
        return rootView
    }

    override fun onSuccess() {
        // Rereads the shared list instead of a response value; an empty result is reported to the
        // user and no adapter is set.
        if (DirectoryModel.getEntries().size != 0){
            val list: ArrayList<DirectoryModel> = DirectoryModel.getEntries()
            val adapter : DirectoryAdapter = DirectoryAdapter(list)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory).adapter = adapter
        } else {
            showSnackbar("List is empty")
        }
    }

    /**
     * Insets every item by spacing on all four sides, so neighbours sit two spacings apart and
     * edge items one; e.g. spacing 8 px gives a 16 px gap between cells and 8 px at the border.
     */
    inner class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }

    override fun onSessionExpired() {
        showSessionDialog()
    }

    override fun onError2(message: String) {
        showSnackbar(message)
    }

    override fun onComplete() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showSnackbar(str: String) {
        // Anchored on the RecyclerView; casting activity to Activity throws if the fragment is
        // detached.
        val snackbar = Snackbar.make(rootView!!.findViewById<RecyclerView>(ViewIds.rvDirectory), str, Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity as Activity, R.color.sb_view))
        val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(activity as Activity, R.color.sb_title))
        snackbar.show()
    }

    fun showSessionDialog() {
        val builder = AlertDialog.Builder(activity!!)
        val inflater = LayoutInflater.from(activity!!)
        val view = inflater.inflate(R.layout.dialog_confirm, null)
        val title = view.findViewById<View>(R.id.tvConfirm) as TextView
        val message = view.findViewById<View>(R.id.tvConfirm2) as TextView
        title.setText("Session Expired.")
        message.setText("Please login.")
        builder.setView(view)
        // Only a positive button is set; tapping Login hands control to DirectoryRestartListener
        // with this fragment.
        builder.setPositiveButton("Login", DirectoryRestartListener(this))
        val dialog = builder.create()
        dialog.show()
    }
}
