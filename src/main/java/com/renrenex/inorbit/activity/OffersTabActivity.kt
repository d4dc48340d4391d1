/*
 * Shows two swipeable offer tabs, with a cart icon and a count badge in the toolbar. The pager and
 * the TabLayout are linked both ways. The badge is found in onCreateOptionsMenu and refreshed from
 * User.totalCount whenever a local broadcast with the cart-changed action arrives. The receiver is
 * registered in onCreate and unregistered in onDestroy. Tapping the cart opens CartActivity, and
 * tapping Up finishes the activity.
 */
package com.renrenex.inorbit.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.config.AppConstants
import app.state.User

import com.renrenex.inorbit.R
import com.renrenex.inorbit.fragment.offers.ComboFragment
import com.renrenex.inorbit.fragment.offers.MallOfferFragment

import kotlinx.android.synthetic.main.activity_offer_tab.*

class OffersTabActivity:AppCompatActivity(){

    var pagerAdapter:OffersPagerAdapter?= null
    var cartBadge:TextView?  = null

    // This receiver is registered through LocalBroadcastManager, so it only receives broadcasts
    // sent inside the app's own process.
    val cartReceiver: BroadcastReceiver=object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateCartBadge()
        }
    }

    // A nonzero count is shown as text; for example, totalCount 3 shows "3". A count of 0 hides
    // the badge with GONE, so it takes no space. cartBadge must already be set by
    // onCreateOptionsMenu.
    fun updateCartBadge(){
        if(User.totalCount!= 0){
            cartBadge!!.visibility=View.VISIBLE
            cartBadge!!.text=User.totalCount.toString()
        }else{
            cartBadge!!.visibility=View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_tab)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.title = ""
        pagerAdapter= OffersPagerAdapter(supportFragmentManager)

        container.adapter = pagerAdapter

        // Together these two listeners keep the pager and the tabs in step: swiping selects the
        // matching tab, and tapping a tab scrolls the pager.
        container.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mtTabs))
        mtTabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(container))
        container.setCurrentItem(1) // To show combofragment in first place
        applyTabTypeface()

        // The receiver is registered here and unregistered in onDestroy, so it stays active for
        // the activity's whole lifetime.
        val localBroadcastManager:LocalBroadcastManager=LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(cartReceiver, IntentFilter(AppConstants.cartChangedAction))

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        var menuItem = menu.findItem(R.id.action_cart)
        // The badge is a TextView inside the custom action view of the cart menu item.
        cartBadge = menuItem.actionView.findViewById<TextView>(R.id.cart_badge)
        val rl_cart: View = menuItem.actionView
        cartBadge = rl_cart.findViewById(R.id.cart_badge)

        updateCartBadge()

        // The custom action view takes the clicks itself, so it forwards them to
        // onOptionsItemSelected to reach the cart branch.
        rl_cart.setOnClickListener { onOptionsItemSelected(menuItem) }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        val localBroadcastManager:LocalBroadcastManager=LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(cartReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when(id){
            R.id.action_cart ->{
                val intent=Intent(this,CartActivity::class.java)
                startActivity(intent)
                return true

            }
            android.R.id.home ->{ finish(); return true }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    // This walks the TabLayout's first child, the strip that holds the tab views, and sets the
    // bold font on every TextView inside each tab. The font file is loaded from assets once for
    // each text view.
    fun applyTabTypeface() {
        val vg = mtTabs.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildCount = vgTab.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = Typeface.createFromAsset(this.assets, "century-ghotic-bold.ttf")
                }
            }
        }
    }


    // Position 0 gives MallOfferFragment, and any other position (only 1, given a count of 2)
    // gives ComboFragment. FragmentPagerAdapter keeps fragments it has already created, so getItem
    // runs only when a page is first needed.
    class OffersPagerAdapter(fm:FragmentManager):FragmentPagerAdapter(fm){
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return MallOfferFragment()
                else -> {
                    return ComboFragment()
                }
            }
        }

        override fun getCount(): Int {
            return 2
        }

    }
}
