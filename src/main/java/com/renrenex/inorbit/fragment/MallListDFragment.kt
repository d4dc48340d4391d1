/*
 * Shows a full-screen dialog that lists malls from LocationModel's shared list in a grid. If that
 * list already has entries, they are shown at once. Otherwise a blinking loader appears and the
 * location list is fetched for the current session, and onSuccess or onError2 hides the loader
 * again. When the adapter reports a selection, onMallSelected sends the chosen model as a local
 * broadcast under the mall-selected action and dismisses the dialog.
 */
package com.renrenex.inorbit.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.adapter.LocationAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.api.callback.listener.MallSelectionListener
import app.config.AppConstants
import app.location.model.LocationListRequest
import app.base.res.ViewIds
import app.state.User
import app.ui.MallListDialogClickListener
import app.ui.MallListSpanSizeLookup
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.blinkerloader.BlinkingLoader
import com.renrenex.inorbit.model.location.LocationModel

class MallListDFragment : DialogFragment(), MallSelectionListener, ApiListener {


    /**
     * Opened in onCreateView; isValid dereferences it with !!, so it throws before the view has
     * been created.
     */
    private var prefs: SharedPreferences? = null
    private var rootView:View?=null

    /**
     * Called by LocationAdapter, which receives this fragment as its listener. Receivers must read
     * the model under the "selectedMallModel" extra key.
     */
    override fun onMallSelected(mallModel:LocationModel) {
        val newMallAvailable = Intent(AppConstants.mallSelectedAction)
        newMallAvailable.putExtra("selectedMallModel",mallModel )
        LocalBroadcastManager.getInstance(activity as Activity).sendBroadcast(newMallAvailable)

        // The broadcast is sent before dismissing, while activity is still available for the
        // LocalBroadcastManager lookup.
        dismiss()
    }



    override fun onError2(message:String) {
        // The loader is hidden before the message, so a failed fetch does not leave it blinking.
        rootView!!.findViewById<BlinkingLoader>(ViewIds.dotLoading).visibility=View.GONE
        showSnackbar(message)
    }
    override fun onSessionExpired() {

    }
    override fun onComplete() {

    }
    fun showSnackbar(message:String){
        val snackbar = Snackbar.make(rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls), message, Snackbar.LENGTH_SHORT)
        val snackbar_view = snackbar.view

        snackbar_view.setBackgroundColor(ContextCompat.getColor(activity as Activity, R.color.sb_view))
        val textView = snackbar_view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(activity as Activity, R.color.sb_title))
        snackbar.show()
    }


    override fun onSuccess() {

        // The loader is hidden whatever the result. An empty mall list gets a Snackbar instead of
        // an adapter, which leaves the grid blank.
        rootView!!.findViewById<BlinkingLoader>(ViewIds.dotLoading).visibility=View.GONE
        Log.i("SizeOFLocation", LocationModel.getMalls().size.toString())
        if(LocationModel.getMalls().size != 0) {
            val mallAdapter = LocationAdapter(LocationModel.getMalls(), this)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).adapter = mallAdapter
        }else
            showSnackbar("List has no data")
    }


    fun isValid():Boolean{
        return prefs!!.getBoolean(AppConstants.currentMallValidKey, false)
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View? {
        rootView = inflater.inflate(R.layout.fragment_list_mall, container, false)
        prefs = activity!!.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE)

        // The spacing is added on all four sides of each item, so neighbouring items are separated
        // by twice the value. For example, 8px gives 16px between cards.
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).addItemDecoration(SpacingDecoration(spacingInPixels))

        // Span count is 1; MallListSpanSizeLookup decides the span for each position.
        val gridLayoutManager = GridLayoutManager(activity, 1)
        gridLayoutManager.spanSizeLookup = MallListSpanSizeLookup()
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).layoutManager = gridLayoutManager
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).setHasFixedSize(true)


        // A list that is already loaded skips the network request, so reopening the dialog shows
        // malls immediately.
        if(LocationModel.getMalls().size != 0){
            rootView!!.findViewById<BlinkingLoader>(ViewIds.dotLoading).visibility=View.GONE
            val mallAdapter = LocationAdapter(LocationModel.getMalls(), this)
            rootView!!.findViewById<RecyclerView>(ViewIds.rvMalls).adapter = mallAdapter
        }else{
            rootView!!.findViewById<BlinkingLoader>(ViewIds.dotLoading).visibility=View.VISIBLE
            val sender = ApiRequestSender()
            val sessionId = User.getInstance().sessionId
            sender.fetchLocation(this, LocationListRequest(sessionId))
        }

        // Closing is handled by MallListDialogClickListener, which receives this fragment.
        rootView!!.findViewById<ImageButton>(ViewIds.ibClose).setOnClickListener(MallListDialogClickListener(this))


        return rootView
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here, in onStart, once the dialog exists, so it fills the screen.
        // dialog is null when the fragment is not shown as a dialog, and then nothing is changed.
        val dialog = dialog
        if (dialog != null)
        {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window.setLayout(width, height)


        }
    }


    /**
     * Gives every item the same offset on each side; it keeps no state other than spacing.
     */
    inner class SpacingDecoration(val spacing:Int):RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect:Rect, view:View, parent:RecyclerView, state:RecyclerView.State) {
            outRect.left=spacing;
            outRect.right=spacing;
            outRect.bottom=spacing;
            outRect.top=spacing;
        }

    }
}
