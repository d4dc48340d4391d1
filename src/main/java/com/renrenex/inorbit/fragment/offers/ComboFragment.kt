/*
 * Shows a two-column grid of the combos held in ComboModel, either at once from an already-filled
 * list or after asking ApiRequestSender to fetch them with the user's session id and the current
 * location id. The fragment passes itself as the ApiListener, so onSuccess, onError2 and
 * onSessionExpired all update the rootView built in onCreateView and rely on it having run first.
 * A shimmer placeholder covers the wait, and llNothing appears on an empty result or an error. An
 * expired session opens a dialog whose Login button goes to RestartAppClickListener.
 */
package com.renrenex.inorbit.fragment.offers

import android.app.Activity
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renrenex.inorbit.R
import app.adapter.ComboAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import com.renrenex.inorbit.model.combos.ComboModel
import com.renrenex.inorbit.model.location.LocationModel
import app.api.deal.SessionLocationRequest
import app.state.User
import app.combo.ui.ComboSingleSpanLookup
import app.combo.ui.RestartAppClickListener
import kotlinx.android.synthetic.main.fragment_combo_list.view.*

class ComboFragment : Fragment(), ApiListener {
    // Set on each onCreateView and read with !! by every callback and helper; onDestroyView leaves
    // it in place.
    var rootView: View? = null
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_combo_list, container, false)
        val layoutManager: GridLayoutManager
        val comboAdapter: ComboAdapter
        
        // Hidden before either branch runs; only onSuccess with an empty list or onError2 makes it
        // visible again.
        rootView!!.llNothing.visibility = View.GONE
        
        layoutManager = GridLayoutManager(context, 2)
        // With two spans per row, the lookup decides for each position whether an item fills one
        // column or both.
        layoutManager.spanSizeLookup = ComboSingleSpanLookup()
        
        rootView!!.rvProList.layoutManager = layoutManager
        rootView!!.rvProList.setHasFixedSize(true)
    
    
        // A non-empty ComboModel list, for example from an earlier fetch, is shown at once and no
        // request is sent.
        if(ComboModel.getCombos().size != 0) {
            // Combos are already loaded: hide the loading placeholder and show them
            rootView!!.shimmer_view_container.stopShimmer()
            rootView!!.shimmer_view_container.visibility = View.GONE
            
            comboAdapter = ComboAdapter(ComboModel.getCombos())
            rootView!!.rvProList.adapter = comboAdapter
            
            rootView!!.llNothing.visibility = View.GONE
            
        } else {
            // Nothing loaded yet: show the loading placeholder and request the combos
            rootView!!.shimmer_view_container.startShimmer()
            rootView!!.shimmer_view_container.visibility = View.VISIBLE
            val sendApiRequest = ApiRequestSender()
            // The request carries the session id and location id read at this moment, and this
            // fragment receives the result callbacks.
            sendApiRequest.fetchCombo(this, SessionLocationRequest(User.getInstance().sessionId, LocationModel.getInstance().locationId))
        }
        
        return rootView
    }
    
    override fun onComplete() {
    
    }
    
    // Reads ComboModel again rather than a response argument, so the fetch must have stored its
    // result there; an empty list shows llNothing and sets no adapter.
    override fun onSuccess() {
        rootView!!.shimmer_view_container.stopShimmer()
        rootView!!.shimmer_view_container.visibility = View.GONE
        
        if (ComboModel.getCombos().size != 0) {
            val comboAdapter = ComboAdapter(ComboModel.getCombos())
            rootView!!.rvProList.adapter = comboAdapter
        } else {
            rootView!!.llNothing.visibility = View.VISIBLE
        }
    }
    
    // A failed fetch stops the placeholder and shows the "nothing" view under the message.
    override fun onError2(message: String) {
        rootView!!.shimmer_view_container.stopShimmer()
        rootView!!.shimmer_view_container.visibility = View.GONE
        rootView!!.llNothing.visibility = View.VISIBLE
        showSnackBar(message)
    }
    
    
    override fun onDestroyView() {
        super.onDestroyView()
       
    }
    
    override fun onSessionExpired() {
        // Every expired session goes straight to the login dialog, without touching the list or
        // placeholder.
        showSessionExpiredDialog()
    }
    
    // A fragment already detached from its activity shows no dialog.
    fun showSessionExpiredDialog() {
        if (activity == null) return
        // The dialog is built from the dialog_confirm layout, and its two text views get a fixed
        // title and subtitle.
        val builder = AlertDialog.Builder(activity as Activity)
        val factory = LayoutInflater.from(activity as Activity)
        val dialogView = factory.inflate(R.layout.dialog_confirm, null)
        
        val tvTitle  = dialogView.findViewById<View>(R.id.tvConfirm) as TextView
        val tvTitle2 = dialogView.findViewById<View>(R.id.tvConfirm2) as TextView
        tvTitle.text = "Session Expired."
        tvTitle2.text = "Please login."
        builder.setView(dialogView)
        // The only button is Login, which hands this fragment to RestartAppClickListener.
        builder.setPositiveButton("Login", RestartAppClickListener(this))
        val restartDialog = builder.create()
        restartDialog.show()
    }
    
    // A fragment already detached from its activity shows nothing, since both colours are resolved
    // through the activity cast. The view must exist, since the bar anchors on rvProList.
    fun showSnackBar(msg:String) {
        if (activity == null) return
        val sb = Snackbar.make(rootView!!.rvProList

                , msg, Snackbar.LENGTH_SHORT)
        val sbView = sb.view
       // The background comes from sb_view and the text colour from sb_title; snackbar_text is the
       // design library's id for the bar's message view.
       sb.view.setBackgroundColor(ContextCompat.getColor(this@ComboFragment.activity as Activity, R.color.sb_view))
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this@ComboFragment.activity as Activity, R.color.sb_title))
        sb.show()
    }
    
    companion object {
    }
}
