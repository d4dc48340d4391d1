/*
 * Shows a mall's opening hours, its address and a one-column list of info items, and takes the
 * answer of a network request for those items. onCreateView inflates the layout and fills the two
 * text views. It then adds spacing and divider decorations and either builds the adapter from
 * InfoItem's cache or, when that cache is empty, sends a mall-info request with the current
 * session id and location id. The fragment is its own ApiListener: onSuccess builds the adapter
 * again from the cache, onError2 shows a snackbar and onSessionExpired shows a login dialog.
 * rootView is set in onCreateView and read with !! by the callbacks that touch views, so they must
 * come after it.
 */
package com.renrenex.inorbit.fragment.assistance

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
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
import android.widget.TextView
import app.base.res.ViewIds
import app.adapter.MallInfoAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.ui.assistance.MallInfoRestartListener
import app.ui.assistance.MallInfoSpanSizeLookup
import app.info.model.MallInfoRequest
import app.info.model.InfoItem
import app.state.User
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.RegularFontTV
import com.renrenex.inorbit.model.location.LocationModel

/**
 * Fragment for mallInfo Content screen.
 */

class MallInfoFragment : Fragment(), ApiListener {


    /**
     * newInstance takes no arguments and returns a new fragment with no Bundle.
     */
    companion object MallInfoFactory {
        fun newInstance() : MallInfoFragment {
            return MallInfoFragment()
        }
    }
    /**
     * Read with !! by bindMallDetails, showSnackbar and onSuccess, so it throws if they run before
     * onCreateView.
     */
    private var rootView: View? = null
    /**
     * Opened in onCreateView under AppConstants.currentMallKey in private mode.
     */
    private var sharedPrefs : SharedPreferences? = null


    /**
     * Gives every item the same inset on all four sides, so neighbouring items end up 2 × spacing
     * apart: spacing 8px gives a 16px gap.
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

    override fun onSessionExpired() {
        showSessionExpiredDialog()
    }

    override fun onError2(message: String) {
        showSnackbar(message)
    }

    fun showSnackbar(msg : String){
        // Anchored to the list view. This needs rootView, so it is only usable after onCreateView;
        // an answer that arrives after the fragment has left its activity shows nothing.
        if (activity == null) return
        // Snackbar.make walks up from the RecyclerView to find a parent to attach to.
        val snackbar = Snackbar.make(rootView!!.findViewById<RecyclerView>(ViewIds.rvMallInfo),
                msg, Snackbar.LENGTH_SHORT)
        val sbView = snackbar.view
        sbView.setBackgroundColor(ContextCompat.getColor(activity as Activity,R.color.sb_view))
        val textView = sbView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(activity as Activity,R.color.sb_title))
        snackbar.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // activity!! throws if the fragment is not attached when its view is created.
        sharedPrefs = activity!!.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE)
        rootView = inflater.inflate(R.layout.fragment_mall_info, container, false)

        // Must follow the inflate, because bindMallDetails reads rootView.
        bindMallDetails()
        val spacing = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMallInfo).addItemDecoration(SpacingDecoration(spacing))

        // One column; MallInfoSpanSizeLookup decides how many spans each position takes.
        val layoutManager = GridLayoutManager(context,1)
        layoutManager.spanSizeLookup = MallInfoSpanSizeLookup()
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMallInfo).layoutManager = layoutManager
        // Lets the RecyclerView skip measuring itself again when only the adapter's contents
        // change.
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMallInfo).setHasFixedSize(true)
        // The VERTICAL orientation draws a divider between rows.
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMallInfo).addItemDecoration(DividerItemDecoration(activity,DividerItemDecoration.VERTICAL))

        // A non-empty cache is shown at once with no request. When the cache is empty, the list
        // has no adapter until onSuccess runs.
        if(InfoItem.getCache().size!=0){
            val adapter = MallInfoAdapter(InfoItem.getCache())
            rootView!!.findViewById<RecyclerView>(ViewIds.rvMallInfo).adapter = adapter
        } else {
            val request: ApiRequestSender = ApiRequestSender()
            val sessionId = User.getInstance().sessionId
            // locationId is turned into a string for the request.
            val mallId: String = LocationModel.getInstance().locationId.toString()
            request.fetchMallInfo(this, MallInfoRequest(sessionId,mallId))
        }

        return rootView
    }

    /**
     * Builds a new adapter from the cache each time it runs.
     */
    override fun onSuccess() {
        val adapter = MallInfoAdapter(InfoItem.getCache())
        rootView!!.findViewById<RecyclerView>(ViewIds.rvMallInfo).adapter = adapter
    }

    override fun onComplete() {

    }

    fun bindMallDetails(){
        // Fixed text, not taken from LocationModel as the address is.
        rootView!!.findViewById<RegularFontTV>(ViewIds.tvMallTime).text = "Open from Monday to Sunday\n 11 am. to 11 pm."
        rootView!!.findViewById<RegularFontTV>(ViewIds.tvMallLocation).text = LocationModel.getInstance().address
    }

    //Dialog for session expired.
    fun showSessionExpiredDialog() {
        // Skips the dialog when the answer arrives after the fragment has left its activity.
        if (activity == null) return
        val builder: AlertDialog.Builder
        builder = AlertDialog.Builder(activity!!)
        val dialogLayout = LayoutInflater.from(activity!!).inflate(R.layout.dialog_confirm, null)
        val tvMessage1 = dialogLayout.findViewById(R.id.tvConfirm) as TextView
        val tvMessage2 = dialogLayout.findViewById(R.id.tvConfirm2) as TextView
        tvMessage1.text = "Session Expired."
        tvMessage2.text = "Please login."
        builder.setView(dialogLayout)
        // Pressing Login hands control to MallInfoRestartListener, which is given this fragment.
        builder.setPositiveButton("Login", MallInfoRestartListener(this))
        val dialog = builder.create()
        dialog.show()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
