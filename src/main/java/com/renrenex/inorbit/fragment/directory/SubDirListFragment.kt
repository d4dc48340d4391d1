/*
 * Shows the stores of one directory category in a RecyclerView. The category is picked by a
 * position index from the fragment arguments. When the view is created, the fragment looks in the
 * shared store groups for a group whose categoryName equals that category's id. If one exists, it
 * binds the stores right away. If not, it shows a shimmer placeholder and sends a fetch request,
 * with itself as the listener. The callbacks onSuccess, onError2 and onSessionExpired each stop
 * the shimmer first, then show the list or empty view, a snackbar, or a login dialog. The
 * callbacks dereference rootView with !!, so they depend on onCreateView having run.
 */
package com.renrenex.inorbit.fragment.directory

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.base.res.ViewIds
import app.adapter.SubDirectoryAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.state.User
import app.store.DirectoryEntry as DirectoryModel
import app.store.StoreListRequest
import app.store.StoreGroup as SubDirectorySuperModel
import app.directory.subdir.SubDirRestartListener
import app.directory.subdir.SubDirSpanLookup
import com.facebook.shimmer.ShimmerFrameLayout
import com.renrenex.inorbit.R
import com.renrenex.inorbit.model.location.LocationModel

/**
 * Registered as the ApiListener in fetchSubDirectory, so the request's outcome arrives through the
 * override methods below.
 */
class SubDirListFragment : Fragment(), ApiListener {
    var rootView: View? = null
    var viewCache: HashMap<*, *>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_dir_list, container, false)
        // Without arguments there is no category position, so no data is loaded; only the list's
        // layout and decorations are set up.
        if (arguments != null) {
            //get directory list
            val directoryList = DirectoryModel.getDirectoryList()
            val directoryName: String = directoryList[arguments!!.getInt(AppConstants.dirPositionKey)].name
            val storeGroups = SubDirectorySuperModel.getGroups()
            // Matching compares strings: a directory entry whose id is 7 matches a group whose
            // categoryName is "7".
            if (storeGroups.isNotEmpty() && storeGroups.any { it.categoryName == directoryList[arguments!!.getInt(AppConstants.dirPositionKey)].id.toString() }) {
                //get list of store group
                val selectedStoreGroup =
                    storeGroups.find { it.categoryName == directoryList[arguments!!.getInt(AppConstants.dirPositionKey)].id.toString() }

                //position of selected store group
                val index = storeGroups.indexOf(selectedStoreGroup)
                // The adapter receives the category id as a string along with the matched group's
                // stores.
                val subDirectoryAdapter = SubDirectoryAdapter(
                    directoryList[arguments!!.getInt(AppConstants.dirPositionKey)].id.toString(),
                    storeGroups[index].stores
                )
                rootView!!.findViewById<RecyclerView>(ViewIds.rvSubDirectoryList).setAdapter(
                    subDirectoryAdapter
                )
                //Stop Shimmer effect.
                rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).stopShimmer()
                // The data is already cached here, so the placeholder is removed at once and no
                // request is sent.
                rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).visibility =
                    View.GONE
            } else {
                //Start Shimmer effect.
                rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).startShimmer()
                rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).visibility =
                    View.VISIBLE

                // The request carries the user's session id, the category id, the mall id from
                // LocationModel, and a literal "0".
                val apiRequestSender = ApiRequestSender()
                apiRequestSender.fetchSubDirectory(
                    this,
                    StoreListRequest(
                        User.getInstance().sessionId,
                        DirectoryModel.getDirectoryList()[arguments!!.getInt(AppConstants.dirPositionKey)].id.toString(),
                        LocationModel.getInstance().mallId.toString(),
                        "0"
                    )
                )
            }
        }
        // Everything from here runs on both branches, whether the adapter was bound above or will
        // be bound later in onSuccess.
        val spacing = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        rootView!!.findViewById<RecyclerView>(ViewIds.rvSubDirectoryList)
            .addItemDecoration(SpacingItemDecoration(spacing))

        // One span per row; SubDirSpanLookup decides how many spans each item takes.
        val gridLayoutManager = GridLayoutManager(context, 1)
        val subDirSpanLookup = SubDirSpanLookup()
        gridLayoutManager.setSpanSizeLookup(subDirSpanLookup)
        rootView!!.findViewById<RecyclerView>(ViewIds.rvSubDirectoryList).setLayoutManager(
            gridLayoutManager
        )
        //improve performance
        rootView!!.findViewById<RecyclerView>(ViewIds.rvSubDirectoryList)
            .setHasFixedSize(true)
        //add recyclerview divider
        rootView!!.findViewById<RecyclerView>(ViewIds.rvSubDirectoryList).addItemDecoration(
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        );
        return rootView
    }

    /**
     * Reads the groups again from the shared store and expects a group for this category to be
     * there after the fetch; the lookup below indexes by that group's position.
     */
    override fun onSuccess() {
        //Stop Shimmer effect.
        rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).stopShimmer()
        rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).visibility =
            View.GONE
        //get list of store group
        val storeGroups = SubDirectorySuperModel.getGroups()

        val selectedStoreGroup =
            storeGroups.find { it.categoryName == DirectoryModel.getDirectoryList()[arguments!!.getInt(AppConstants.dirPositionKey)].id.toString() }
        //position of selected store group
        val index = storeGroups.indexOf(selectedStoreGroup)
        // When the group has no stores, no adapter is set and the llNothing view is shown in place
        // of the list.
        if (storeGroups[index].stores.size > 0) {
            val subDirectoryAdapter = SubDirectoryAdapter(
                DirectoryModel.getDirectoryList()[arguments!!.getInt(AppConstants.dirPositionKey)].id.toString(),
                storeGroups[index].stores
            )
            rootView!!.findViewById<RecyclerView>(ViewIds.rvSubDirectoryList).setAdapter(
                subDirectoryAdapter
            )
            rootView!!.findViewById<LinearLayout>(ViewIds.llNothing).visibility =
                View.GONE
        } else {
            rootView!!.findViewById<LinearLayout>(ViewIds.llNothing).visibility =
                View.VISIBLE
        }
    }

    /**
     * Hides the placeholder so the loading state ends, then shows the message passed in.
     */
    override fun onError2(message: String) {
        //Stop Shimmer effect.
        rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).stopShimmer()
        rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).visibility =
            View.GONE
        showSnackbar(message)
    }

    fun showSnackbar(message: String) {
        // Anchored on the RecyclerView, so rootView must already be inflated.
        val snackbar =
            Snackbar.make(rootView!!.findViewById<RecyclerView>(ViewIds.rvSubDirectoryList), message, Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(
            ContextCompat.getColor(activity as Activity, R.color.sb_view)
        )
        // Recolours the snackbar's own text view, found by the snackbar_text id from the design
        // library.
        val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(activity as Activity, R.color.sb_title))
        snackbar.show()
    }

    /**
     * Ends loading the same way as onError2, but asks the user to log in instead of showing a
     * message.
     */
    override fun onSessionExpired() {
        //Stop Shimmer effect.
        rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).stopShimmer()
        rootView!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).visibility =
            View.GONE
        showSessionExpiredDialog()
    }

    fun showSessionExpiredDialog() {
        // Requires the fragment to be attached, because activity is cast to Activity without a
        // null check.
        val confirmDialogBuilder = AlertDialog.Builder(activity as Activity)
        val inflater = LayoutInflater.from(activity as Activity)
        val v = inflater.inflate(R.layout.dialog_confirm, null)
        val tvConfirm1 = v.findViewById<View>(R.id.tvConfirm) as TextView
        val tvConfirm2 = v.findViewById<View>(R.id.tvConfirm2) as TextView
        tvConfirm1.text = "Session Expired."
        tvConfirm2.text = "Please login."
        confirmDialogBuilder.setView(v)
        // The positive button's click is handled by SubDirRestartListener, which receives this
        // fragment.
        confirmDialogBuilder.setPositiveButton("Login", SubDirRestartListener(this));
        val confirmDialog = confirmDialogBuilder.create()
        confirmDialog.show()
    }

    override fun onComplete() {
    }

    /**
     * Clears viewCache along with the view, so cached entries do not outlive the views they point
     * to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    /**
     * Adds the same inset on all four sides of every item. Neighbouring items therefore sit two
     * insets apart: with spacing 8 px, the gap is 16 px, but only 8 px at the outer edges of the
     * list.
     */
    inner class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }
}
