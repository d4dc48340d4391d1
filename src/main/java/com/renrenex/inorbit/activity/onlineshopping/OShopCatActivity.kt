/*
 * Shows a tabbed shopping-category screen whose flow is driven by the ApiListener callbacks this
 * activity receives. onCreate shows a loading dialog and sends a brand-list request. onComplete
 * sends a category request. onSuccess closes the dialog and builds a five-page ViewPager tied to
 * the TabLayout. onError2 closes the dialog and shows a snackbar, and onSessionExpired closes it
 * and offers a login dialog.
 */
package com.renrenex.inorbit.activity.onlineshopping

import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import app.base.res.ViewIds
import app.api.callback.ApiListener
import app.api.callback.ApiRequestSender
import app.product.model.BrandListRequest
import app.product.model.ShopCategoryRequest
import app.state.User
import app.presenter.LoadingDialog
import app.shop.listeners.AppRestartClickListener
import com.renrenex.inorbit.R
import com.renrenex.inorbit.fragment.ShoppingCatListFragment

class OShopCatActivity : AppCompatActivity(), ApiListener {


    /**
     * Set in onCreate before any request is sent, so the !! dereferences in the callbacks rely on
     * that order.
     */
    var presenter: LoadingDialog? = null

    override fun onSessionExpired() {
        presenter!!.dismissDialog()
        showSessionExpiredDialog()
    }

    override fun onComplete() {
        // The categories request takes the current session id from User, wrapped in a
        // ShopCategoryRequest rather than the BrandListRequest used in onCreate.
        ApiRequestSender().fetchOShopCategories(this, ShopCategoryRequest(User.getInstance().sessionId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_procat_tab)
        presenter = LoadingDialog(this)
        val toolbar = findViewById(ViewIds.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // The dialog stays up until onSuccess, onError2 or onSessionExpired dismisses it;
        // onComplete leaves it open while the category request runs.
        presenter?.showDialog()

        ApiRequestSender().fetchFyndBrands(this, BrandListRequest(User.getInstance().sessionId))
    }

    /**
     * Only the toolbar's up arrow (android.R.id.home) is handled here, by closing the activity; a
     * null item or any other id falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        var handled = false
        if (item != null && item.itemId == android.R.id.home) {
            finish()
            handled = true
        }

        if (!handled) {
            handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onSuccess() {
        presenter!!.dismissDialog()
        setupViewPager()

    }

    /**
     * Serves five fixed pages, one ShoppingCatListFragment each; FragmentPagerAdapter calls
     * getItem only when it holds no fragment for that position yet.
     */
    class ShoppingCatPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return newInstance(position)
        }

        override fun getCount(): Int {
            return 5
        }


        fun newInstance(position: Int): ShoppingCatListFragment {
            val f = ShoppingCatListFragment()
            val bundle = Bundle()
            // Each page's index, 0 to 4, goes into the arguments under the key TabPosition, which
            // is the only thing that tells the five fragments apart.
            bundle.putInt("TabPosition", position)
            f.arguments = bundle
            return f
        }

    }

    fun setupViewPager() {
        Log.i("LOG", "ONCReate")

        // The font is applied before the adapter is attached, so it reaches only the tab views
        // already inside the TabLayout at this point.
        applyTabTypeface()
        val fragmentManager = supportFragmentManager

        val adapter = ShoppingCatPagerAdapter(fragmentManager)
        val viewPager = findViewById(ViewIds.container) as ViewPager
        viewPager.adapter = adapter
        // The two listeners link both ways: swiping the pager moves the selected tab, and tapping
        // a tab scrolls the pager to that page.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById(ViewIds.mtTabs) as TabLayout))
        val tabLayout = findViewById(ViewIds.mtTabs) as TabLayout
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(findViewById(ViewIds.container) as ViewPager))
    }

    override fun onError2(message: String) {
        presenter!!.dismissDialog()
        showSnackbar(message)
    }


    fun showSnackbar(message: String) {
        // The snackbar is anchored on the TabLayout, and its background and built-in text view are
        // recolored from app colors before it shows.
        val snackbar = Snackbar.make(findViewById(ViewIds.mtTabs) as TabLayout, message, Snackbar.LENGTH_SHORT)

        val view = snackbar.view
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.sb_view))
        val text = view.findViewById(R.id.snackbar_text) as TextView
        text.setTextColor(ContextCompat.getColor(this, R.color.sb_title))
        snackbar.show()

    }


    // show dialog when session expired
    fun showSessionExpiredDialog() {


        val builder = AlertDialog.Builder(this)

        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_confirm, null)
        val tvTitle = dialogView.findViewById(R.id.tvConfirm) as TextView
        val tvMessage = dialogView.findViewById(R.id.tvConfirm2) as TextView

        tvTitle.text = "Session Expired."
        tvMessage.text = "Please login."



        builder.setView(dialogView)
        // The dialog's only button passes this activity to AppRestartClickListener.
        builder.setPositiveButton("Login", AppRestartClickListener(this))
        val alert = builder.create()
        alert.show()
    }


    fun applyTabTypeface() {
        val tabLayout = findViewById(ViewIds.mtTabs) as TabLayout
        // The TabLayout's first child is taken as the strip holding one view per tab; every
        // TextView directly inside each tab view gets the bold font, loaded from assets anew for
        // each TextView.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        for (j in 0 until tabStrip.childCount) {

            val tabViewChild = tabStrip.getChildAt(j) as ViewGroup
            for (i in 0 until tabViewChild.childCount) {

                val tabViewChildChild = tabViewChild.getChildAt(i)
                if (tabViewChildChild is TextView) {
                    tabViewChildChild.typeface = Typeface.createFromAsset(assets, "century-ghotic-bold.ttf")
                }
            }
        }

    }
}
