/*
 * Shows the stores of one directory entry in a single-column grid with spaced and divided rows.
 * The entry is chosen by a position stored in the fragment's arguments under
 * AppConstants.dirPositionKey. onCreateView starts with the list hidden, llNothing showing and no
 * shimmer, and sends no request itself. The list appears only when onSuccess is called on this
 * ApiListener, which needs the arguments, DirectoryEntry and StoreGroup to be filled and
 * onCreateView to have run. onError2 only shows a snackbar, and session expiry is ignored.
 */
package com.renrenex.inorbit.fragment.offers

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renrenex.inorbit.R
import app.adapter.SubDirectoryAdapter
import app.api.callback.ApiListener
import app.config.AppConstants
import app.store.DirectoryEntry
import app.store.StoreGroup
import app.combo.ui.MallOfferSpanLookup
import kotlinx.android.synthetic.main.fragment_address_list.view.*

class MallOfferFragment : Fragment(), ApiListener {
    // Set by onCreateView and read with !! in onSuccess and showSnackBar.
    var rootView: View? = null
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_address_list, container, false)
        
        rootView!!.shimmer_view_container.stopShimmer()
        rootView!!.shimmer_view_container.visibility  = View.GONE
        
        rootView!!.rvAddressList.visibility = View.GONE
        rootView!!.llNothing.visibility = View.VISIBLE
    
        // The same pixel size is added on all four sides of each item, so two neighbouring items
        // end up twice that distance apart.
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
    
        rootView!!.rvAddressList.addItemDecoration(SpacingDecoration(spacingInPixels))
        val layoutManager: GridLayoutManager = GridLayoutManager(context, 1)
        layoutManager.spanSizeLookup = MallOfferSpanLookup()
        rootView!!.rvAddressList.layoutManager = layoutManager
        rootView!!.rvAddressList.setHasFixedSize(true)
    
        // A vertical divider is drawn between rows in addition to the spacing offsets.
        rootView!!.rvAddressList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        
        return rootView
    }
    
    override fun onComplete() {
    
    }
    
    override fun onSuccess() {
        
        // Find the group whose id matches the directory selected in the arguments
        val parentModel: StoreGroup? = StoreGroup.getGroups().firstOrNull { it.categoryName == DirectoryEntry.getDirectoryList()[arguments!!.getInt(AppConstants.dirPositionKey)].id.toString() }
        // Groups are matched by comparing categoryName with the text form of the directory id, so
        // an id of 7 matches categoryName "7". The index of that group is then used to read its
        // stores.
        val indexVal: Int = StoreGroup.getGroups().indexOf(parentModel)
        
        // The same id string is passed to the adapter along with the matched group's stores.
        val id: String = DirectoryEntry.getDirectoryList()[arguments!!.getInt(AppConstants.dirPositionKey)].id.toString()
        val subAdapter: SubDirectoryAdapter? = SubDirectoryAdapter(id, StoreGroup.getGroups()[indexVal].stores)
        
        rootView!!.rvAddressList.adapter = subAdapter
        // The list and the placeholder swap visibility only after the adapter is attached.
        rootView!!.rvAddressList.visibility = View.VISIBLE
        rootView!!.llNothing.visibility = View.GONE
        
    }
    
    override fun onSessionExpired() {
    
    }
    
    override fun onError2(message: String) {
        showSnackBar(message)
    }
    
    inner class SpacingDecoration(val spacing:Int):  RecyclerView.ItemDecoration() {
    
        /**
         * Each side of the item gets the same offset, whatever its position in the list.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        
            outRect.left    = spacing
            outRect.right   = spacing
            outRect.bottom  = spacing
            outRect.top     = spacing
        
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    
    }
    
    // Anchors the bar on rvAddressList and colours it from sb_view and sb_title, resolving both
    // colours through the activity cast.
    fun showSnackBar(msg:String) {
        val sb = Snackbar.make(rootView!!.rvAddressList

                , msg, Snackbar.LENGTH_SHORT)
        val sbView = sb.view
        sb.view.setBackgroundColor(ContextCompat.getColor(this@MallOfferFragment.activity as Activity, R.color.sb_view))
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this@MallOfferFragment.activity as Activity, R.color.sb_title))
        sb.show()
    }
    
}
