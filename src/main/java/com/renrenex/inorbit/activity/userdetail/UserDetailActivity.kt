/*
 * Shows the signed-in user's name and mobile number above a one-column menu list built from
 * ContactMenuProvider, and runs the sign-out request. userNameReceiver is registered for
 * AppConstants.profileSelectedAction in onCreate and unregistered in onDestroy, so it hears the
 * broadcast sent after a profile edit for the activity's whole lifetime. onSignOut shows the
 * loading dialog and sends the request. Success broadcasts AppConstants.signOutSelectedAction and
 * finishes, a connection error offers a retry, and an expired session offers login.
 */
package com.renrenex.inorbit.activity.userdetail

import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DividerItemDecoration
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.adapter.UserMenuAdapter
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.api.callback.listener.SignOutListener
import app.config.AppConstants
import app.config.ContactMenuProvider
import app.state.SessionTokenRequest
import app.state.User
import app.userdetail.listener.SignOutRetryListener
import app.userdetail.listener.UserDetailMenuSpanLookup
import app.userdetail.listener.UserDetailLogoutListener
import app.userdetail.listener.UserNameUpdateReceiver
import app.presenter.LoadingDialog
import com.renrenex.inorbit.R
import kotlinx.android.synthetic.main.activity_user_detail.*

class UserDetailActivity : AppCompatActivity(), SignOutListener, ApiListener {
    // Created in onCreate; the result callbacks dismiss it with !!, so they rely on onCreate
    // having run.
    var presenter : LoadingDialog? = null



    override fun onSessionExpired() {
        presenter!!.dismissDialog()
        showSessionExpiredDialog()
    }

    // The loading dialog stays up until onSuccess, onError2 or onSessionExpired dismisses it.
    override fun onSignOut() {
        presenter?.showDialog()
        ApiRequestSender().signOut(this, SessionTokenRequest(
                User.getInstance().sessionId)
        )
    }

    override fun onError2(message : String) {
        presenter!!.dismissDialog()
        showConnectionErrorDialog(message)
    }

    // Shows the error message under a fixed title, and its only button, Retry, is handled by
    // SignOutRetryListener.
    fun showConnectionErrorDialog(message: String) {
        var builder = android.support.v7.app.AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this@UserDetailActivity)
        val dialogView = inflater.inflate(R.layout.dialog_confirm, null)
        val tvConfirm = dialogView.findViewById(R.id.tvConfirm) as TextView
        val tvConfirm2 = dialogView.findViewById(R.id.tvConfirm2) as TextView
        tvConfirm.setText("Connection error.")
        tvConfirm2.setText(message)
        builder.setView(dialogView)
        builder.setPositiveButton("Retry", SignOutRetryListener(this))
        val dialog = builder.create()
        dialog.show()
    }

    // Built when the activity is constructed, before onCreate, and given this activity. The same
    // instance is registered in onCreate and unregistered in onDestroy, so the two calls match.
    val userNameReceiver: BroadcastReceiver = UserNameUpdateReceiver(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_detail)
        presenter = LoadingDialog(this)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        var provider = ContactMenuProvider()
        var menuItems = provider.menuItems




        // The spacing, in pixels, that SpacingItemDecoration puts around every menu item.
        val sizePx = resources.getDimensionPixelSize(R.dimen.recycle_spacing)



        rvUDMenu.addItemDecoration(SpacingItemDecoration(sizePx))

        // A grid with one span per row; UserDetailMenuSpanLookup decides each item's span size.
        var lm = GridLayoutManager(this, 1)



        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(userNameReceiver, IntentFilter(AppConstants.profileSelectedAction))
        lm.setSpanSizeLookup(UserDetailMenuSpanLookup())

        rvUDMenu.addItemDecoration(DividerItemDecoration(this,DividerItemDecoration.VERTICAL))
        rvUDMenu.setLayoutManager(lm)
        rvUDMenu.setHasFixedSize(true)
        // With no menu items no adapter is set, so the list stays empty.
        if (menuItems.size != 0) {
            rvUDMenu.setAdapter(UserMenuAdapter(menuItems, this))
        }

        // Joins the first and last names with one space, so Ann and Lee give "Ann Lee".
        tvUserDetailName.setText(User.getInstance().firstName + " " + User.getInstance().lastName)
        tvUserDetailMobile.setText(User.getInstance().contactNo)
    }

    override fun onDestroy() {
        super.onDestroy()
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(userNameReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.getItemId()) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Dismisses the loading dialog, broadcasts AppConstants.signOutSelectedAction locally so other
    // screens can react, then closes.
    override fun onSuccess() {
        presenter!!.dismissDialog()
        var logoutBroadcast = Intent(AppConstants.signOutSelectedAction)
        android.support.v4.content.LocalBroadcastManager.getInstance(this).sendBroadcast(logoutBroadcast)
        finish()
    }

    override fun onComplete() {

    }
    fun showSessionExpiredDialog() {
        var builder = android.support.v7.app.AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this@UserDetailActivity)
        val dialogView = inflater.inflate(R.layout.dialog_confirm, null)
        val tvConfirm = dialogView.findViewById(R.id.tvConfirm) as TextView
        val tvConfirm2 = dialogView.findViewById(R.id.tvConfirm2) as TextView
        tvConfirm.setText("Session Expired.")
        tvConfirm2.setText("Please login.")
        builder.setView(dialogView)
        builder.setPositiveButton("Login", UserDetailLogoutListener(this))
        val dialog = builder.create()
        dialog.show()
    }
    // Adds the same spacing on all four sides of every item, so neighbours end up twice the
    // spacing apart while the list edges get it once. With 8 px that is 16 px between items and 8
    // px at the edges.
    inner class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }
}
