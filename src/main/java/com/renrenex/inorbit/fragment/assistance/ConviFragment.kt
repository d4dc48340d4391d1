/*
 * Lists conveniences in a single-column RecyclerView with spacing and vertical dividers. Data
 * comes from the shared Convenience list, and fetchConvi is called only when that list is empty.
 * The fragment is its own ApiListener: success rebuilds the adapter, an error message goes to a
 * recolored Snackbar, and an expired session opens a Login dialog handled by ConviRestartListener.
 * rootView is set in onCreateView and is dereferenced by the callbacks. showSnackbar and
 * showSessionExpiredDialog return early when the fragment is detached.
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
import app.adapter.ConvenienceAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.config.AppConstants
import app.banner.Convenience
import app.banner.ConveniencesRequest
import app.state.User
import app.ui.assistance.ConviRestartListener
import app.ui.assistance.ConviSpanSizeLookup
import com.renrenex.inorbit.R
import kotlinx.android.synthetic.main.fragment_convi.view.*

class ConviFragment : Fragment(), ApiListener {

    // The session is no longer valid, so the user gets a login prompt instead of an error
    // Snackbar.
    override fun onSessionExpired() {
        showSessionExpiredDialog()
    }

    // Server error text is shown as-is in the Snackbar.
    override fun onError2(message: String) {
        showSnackbar(message)
    }

    // Builds a fresh adapter from the Banner list, which must already be filled. There is no
    // empty-state view here, so an empty result just leaves an empty list.
    override fun onSuccess() {
        val adapter = ConvenienceAdapter(Convenience.getConveniences())
        rootView!!.rvConvi.adapter = adapter
    }

    override fun onComplete() {
    }

    // Assigned in onCreateView and used with !! by onSuccess and showSnackbar, which therefore
    // depend on the view having been inflated.
    var rootView: View? = null
    // Opened from the private preferences file named by AppConstants.currentMallKey.
    var prefs: SharedPreferences? = null
    // Anchored on rvConvi, so rootView must already be inflated when an error arrives. An answer
    // that arrives after the fragment has left its activity shows nothing.
    fun showSnackbar(message: String) {
        if (activity == null) return
        val snackbar = Snackbar.make(rootView!!.rvConvi,
                message, Snackbar.LENGTH_SHORT)
        val sbView = snackbar.view
        // Both colors are resolved through the attached activity, which the guard above ensures is
        // present.
        sbView!!.setBackgroundColor(ContextCompat.getColor(activity as Activity, R.color.sb_view))
        val textView = sbView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(activity as Activity, R.color.sb_title))
        snackbar.show()
    }

    companion object {
        fun newInstance(): ConviFragment {
            return ConviFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        prefs = activity!!.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE)
        rootView = inflater.inflate(R.layout.fragment_convi, container, false)
        val spacing = resources.getDimensionPixelSize(R.dimen.recycle_spacing)
        rootView!!.rvConvi.addItemDecoration(SpacingDecoration(spacing))
        // A span count of 1 gives one column. Per-item span sizes come from ConviSpanSizeLookup.
        val layoutManager = GridLayoutManager(context, 1)
        layoutManager.setSpanSizeLookup(ConviSpanSizeLookup())
        rootView!!.rvConvi.layoutManager = layoutManager
        rootView!!.rvConvi.setHasFixedSize(true)
        // The vertical dividers are layered over the spacing decoration.
        rootView!!.rvConvi.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // A cached Banner list is shown directly. Only an empty one triggers fetchConvi with
        // the current session id, and the result arrives via onSuccess or the error callbacks.
        if (Convenience.getConveniences().size > 0) {
            val adapter = ConvenienceAdapter(Convenience.getConveniences())
            rootView!!.rvConvi.adapter = adapter
        } else {
            // The adapter is left unset until onSuccess builds it.
            ApiRequestSender().fetchConvi(this, ConveniencesRequest(User.getInstance().sessionId))
        }
        return rootView
    }

    // Insets every side of each row by the same amount. For example, 8px gives 16px between
    // adjacent rows and 8px at the list edges.
    inner class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View,
                                    parent: RecyclerView,
                                    state: RecyclerView.State) {
            with(outRect) {
                left = spacing
                right = spacing
                bottom = spacing
                top = spacing
            }


        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The early return avoids building the dialog when the fragment is detached, because both the
    // builder and the inflater need the activity.
    fun showSessionExpiredDialog() {
        if (activity == null) return

        val builder = AlertDialog.Builder(activity!!)
        val view = LayoutInflater.from(activity!!).inflate(R.layout.dialog_confirm, null)
        val tvConfirm = view.findViewById<View>(R.id.tvConfirm) as TextView
        val tvConfirm2 = view.findViewById<View>(R.id.tvConfirm2) as TextView
        tvConfirm.text = "Session Expired."
        tvConfirm2.text = "Please login."
        builder.setView(view)
        // Only a positive button is set. ConviRestartListener, built with this fragment, handles
        // the Login press.
        builder.setPositiveButton("Login", ConviRestartListener(this))
        val dialog = builder.create()
        dialog.show()

    }
}
