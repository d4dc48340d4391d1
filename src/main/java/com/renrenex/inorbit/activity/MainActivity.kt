/*
 * Hosts the main screen: a toolbar showing the chosen mall, a drawer with an expandable menu, a
 * cart badge in the options menu, and the dashboard fragment. onCreate registers four local
 * broadcast receivers, each built around this activity, and onDestroy unregisters them. The chosen
 * mall is kept in mallPrefs. If no valid mall is stored, the mall list dialog opens at startup.
 * Companion functions and internal methods let listener and receiver classes open map navigation,
 * the store page, dialogs and snackbars. cartBadge exists only after onCreateOptionsMenu, so
 * updateCartBadge must not run before the options menu is built.
 */
package com.renrenex.inorbit.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import android.widget.Toast
import app.base.res.ViewIds
import app.adapter.NavExpandableListAdapter
import app.api.callback.addFragment
import app.config.AppConstants
import app.listeners.LogoutReceiver
import app.listeners.MainActionClickListener
import app.listeners.MainChildClickListener
import app.listeners.RateAppOkListener
import app.listeners.MapNavigationOkListener
import app.listeners.MainGroupClickListener
import app.listeners.MainRefreshReceiver
import app.listeners.MallSelectedReceiver
import app.listeners.MainMenuItemClickListener
import app.listeners.MapNavigationCancelListener
import app.listeners.RateAppCancelListener
import app.listeners.NavMenuGroupCollapseListener
import app.listeners.UserDetailOpenListener
import app.listeners.UserNameReceiver
import app.state.User
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.RegularFontTV
import com.renrenex.inorbit.fragment.DashboardFragment
import com.renrenex.inorbit.fragment.MallListDFragment
import com.renrenex.inorbit.model.location.LocationModel

class MainActivity : AppCompatActivity() {
    companion object{
        /**
         * Each companion function forwards to a private method, so listener classes holding this
         * activity can trigger it.
         */
        fun onMapNavigationClick(activity: MainActivity)=activity.openMapNavigation()
        fun onRateClick(activity: MainActivity)=activity.openPlayStore()
        fun showSnackbarFor(activity: MainActivity,msg:String)=activity.showSnackbar(msg)
    }


    /**
     * Assigned in onCreate; showSnackbar anchors to it with !!, so it must be non-null by then.
     */
    private var navMenuList: ExpandableListView? = null
    /**
     * Holds the keys of buildMenuData's LinkedHashMap in insertion order, so group index i here
     * matches group i in the adapter.
     */
    private var groupTitles: MutableList<String>? = null
    /**
     * Assigned in onCreate before isValid reads it; holds the current mall's validity flag and
     * name.
     */
    var mallPrefs: SharedPreferences? = null
    var appPrefs: SharedPreferences? = null
    /**
     * Set in onCreateOptionsMenu; updateCartBadge dereferences it with !!, so calls made before
     * the menu exists throw.
     */
    private var cartBadge:TextView?=null
    private var adapter: ExpandableListAdapter? = null

    private fun openMapNavigation(){
        // Builds a navigation URI from the location singleton. For example, latitude 19.1 and
        // longitude 72.8 give "google.navigation:q=19.1,72.8&mode=d".
        val gmmIntentUri = Uri.parse("google.navigation:q="+ LocationModel.getInstance().latitude+","+ LocationModel.getInstance().longitude+"&mode=d")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // The intent is limited to the Google Maps package; resolveActivity confirms an app can
        // handle it before startActivity, which would otherwise throw, and a toast is shown
        // instead.
        if (mapIntent.resolveActivity(packageManager) != null) {
            startActivity(mapIntent)
        }else{
            Toast.makeText(this,"Google map not found",Toast.LENGTH_LONG).show()
        }
    }

    private fun openPlayStore(){
        // Tries the market URI first, so a store app handles it. NO_HISTORY keeps the store page
        // out of history, and NEW_DOCUMENT with MULTIPLE_TASK open it as its own task.
        val uri = Uri.parse("market://details?id=com.example.mallhub")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        if(goToMarket.resolveActivity(packageManager)!=null){
            startActivity(goToMarket)
        }else{
            // If no store app resolves the market URI, the same page is tried as a web URL, and a
            // toast is shown if neither resolves.
            val i = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.mallhub"))
            if(i.resolveActivity(packageManager) != null){
                startActivity(i);
            }else{
                Toast.makeText(this,"No play store or browser app",Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setupNavHeader(){
        val userName=findViewById<RegularFontTV>(ViewIds.tvName)
        userName.text=User.getInstance().firstName
        // The whole header area is clickable and opens the user details through
        // UserDetailOpenListener.
        findViewById<ConstraintLayout>(ViewIds.clNavHeader).setOnClickListener(UserDetailOpenListener(this))
    }

    fun updateCartBadge() {
        // Shows the count only when it is nonzero: a total of 3 shows "3", while 0 hides the badge
        // with GONE so it takes no space.
        if(User.getTotalCount()!=0){
            cartBadge!!.visibility=View.VISIBLE
            cartBadge!!.text="${User.getTotalCount()}"
        }else{
            cartBadge!!.visibility=View.GONE
        }
    }

    /**
     * The four receivers are built at construction, registered in onCreate and unregistered in
     * onDestroy, so none outlives this activity.
     */
    private val mallReceiver:BroadcastReceiver=MallSelectedReceiver(this)

    private val logoutReceiver:BroadcastReceiver=LogoutReceiver(this)

    private val refreshReceiver:BroadcastReceiver= MainRefreshReceiver(this)

    private val userNameReceiver:BroadcastReceiver=UserNameReceiver(this)

    internal fun showMallList(){
        // Shows the mall picker as a dialog fragment tagged "mall".
        MallListDFragment().show(supportFragmentManager,"mall")
    }

    private fun showSnackbar(msg: String) {
        // Anchored to the drawer menu list, so this needs navMenuList to be set.
        val snackbar = Snackbar.make(navMenuList!!,
                msg, Snackbar.LENGTH_SHORT)
        val sbView: View = snackbar.getView()
        sbView.setBackgroundColor(ContextCompat.getColor(this,R.color.sb_view))
        val textView = sbView.findViewById<View>(android.support.design.R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this,R.color.sb_title))
        snackbar.show()
    }

    /**
     * Defaults to false when the key is absent, so a first launch always opens the mall picker.
     * mallPrefs must be assigned before this is called.
     */
    private fun isValid():Boolean=mallPrefs!!.getBoolean(AppConstants.currentMallValidKey,false)

    override fun onBackPressed() {
        // Back first closes an open drawer; only a closed drawer lets the default back behavior
        // run.
        if (findViewById<DrawerLayout>(ViewIds.drawer_layout).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(ViewIds.drawer_layout).closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        // Window bar colors can only be set from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.navigationBarColor=ContextCompat.getColor(this,R.color.colorPrimaryDark)
            window.statusBarColor=ContextCompat.getColor(this,R.color.colorPrimaryDark)
        }
        // Mall selection, sign-out, cart change and profile actions each go to their own receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mallReceiver, IntentFilter(AppConstants.mallSelectedAction))
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, IntentFilter(AppConstants.signOutSelectedAction))
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, IntentFilter(AppConstants.cartChangedAction))
        LocalBroadcastManager.getInstance(this).registerReceiver(userNameReceiver, IntentFilter(AppConstants.profileSelectedAction))


        var mallDrawable: Drawable? = AppCompatResources.getDrawable(this,R.drawable.ic_toolbar)
        val arrowDrawable: Drawable? = AppCompatResources.getDrawable(this,R.drawable.ic_down_arrow)
        // The mall name shows the toolbar icon at the start and a down arrow at the end; tapping
        // it goes to MainActionClickListener.
        findViewById<RegularFontTV>(ViewIds.toolbarMall).setCompoundDrawablesRelativeWithIntrinsicBounds(mallDrawable,null,arrowDrawable,null)

        findViewById<RegularFontTV>(ViewIds.toolbarMall).setOnClickListener(MainActionClickListener(this))

        //navigation drawer layout
        val drawer = findViewById<DrawerLayout>(ViewIds.drawer_layout)
        val toggle = ActionBarDrawerToggle(
                this, drawer, findViewById<Toolbar>(ViewIds.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        findViewById<DrawerLayout>(ViewIds.drawer_layout).addDrawerListener(toggle)
        // syncState after adding the listener sets the toggle icon to match the drawer's current
        // state.
        toggle.syncState()

        addFragment(this, DashboardFragment.newInstance(), R.id.frameMain)


        //navigation menu
        navMenuList = findViewById(R.id.eLVnavMenu)
        // The menu and its header are built only when the list exists in the layout.
        if (navMenuList!=null){
            val dataList = buildMenuData()
            groupTitles= ArrayList(dataList.keys)
            // groupTitles was just created as an ArrayList, so the cast holds.
            adapter = NavExpandableListAdapter(this, groupTitles as ArrayList<String>, dataList)
            navMenuList!!.setAdapter(adapter)
            navMenuList!!.setOnGroupClickListener(MainGroupClickListener(this))
            navMenuList!!.setOnGroupCollapseListener(NavMenuGroupCollapseListener)
            navMenuList!!.setOnChildClickListener(MainChildClickListener(this))
            // Inflated with the list as parent for layout params but not attached; addHeaderView
            // with isSelectable false keeps the header from being picked as a list item.
            val header = layoutInflater.inflate(R.layout.nav_header_main, findViewById<ExpandableListView>(ViewIds.eLVnavMenu), false) as ViewGroup
            findViewById<ExpandableListView>(ViewIds.eLVnavMenu).addHeaderView(header, null, false)
        }

        //get shared prefs
        mallPrefs=getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE)
        // Both preference files are assigned before isValid runs, which needs mallPrefs.
        appPrefs=getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)
        if (isValid()){
            // A valid mall shows its stored name, or "" if the name key is missing; otherwise the
            // picker opens.
            findViewById<RegularFontTV>(ViewIds.toolbarMall).text=mallPrefs!!.getString(AppConstants.currentMallNameKey,"")
        }else{
            showMallList()
        }

        //set up drawer user data
        setupNavHeader()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // A custom action view does not pass its clicks to onOptionsItemSelected, so the cart's
        // action view gets its own listener, which receives the menu item inside a reference
        // holder.
        val item=menu.findItem(R.id.action_cart)
        cartBadge=item.actionView.findViewById<TextView>(R.id.cart_badge)
        item.actionView.also {
            cartBadge=it.findViewById<TextView>(R.id.cart_badge)
            // Shows the current count as soon as the menu exists; updateCartBadge is public so
            // other code can refresh it later.
            updateCartBadge()
            it.setOnClickListener(MainMenuItemClickListener(this,kotlin.jvm.internal.Ref.ObjectRef<MenuItem>().also { ref -> ref.element = item }))
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same four receivers registered in onCreate, so broadcasts sent after
        // destroy don't reach this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mallReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userNameReceiver)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId==R.id.action_cart){
            startActivity(Intent(this,CartActivity::class.java))
            return true
        }else{
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reuses the shared confirm layout with two lines of text; Okay goes to
     * MapNavigationOkListener with this activity, and Cancel to a shared cancel listener.
     */
    internal fun showNavigationDialog(){
        val builder= AlertDialog.Builder(this)
        val inflater=LayoutInflater.from(this)
        val dialogView=inflater.inflate(R.layout.dialog_confirm,null)
        val tvConfirm=dialogView.findViewById<View>(R.id.tvConfirm) as TextView
        val tvConfirm2=dialogView.findViewById<View>(R.id.tvConfirm2) as TextView
        tvConfirm.text="Open Google map?"
        tvConfirm2.text="Start navigation"
        builder.setView(dialogView)
        builder.setPositiveButton("Okay", MapNavigationOkListener(this))
        builder.setNegativeButton("Cancel",MapNavigationCancelListener)
        val alert=builder.create()
        alert.show()
    }

    /**
     * Same confirm layout as the navigation dialog; Okay goes to RateAppOkListener with this
     * activity.
     */
    internal fun showRateDialog(){
        val builder= AlertDialog.Builder(this)
        val inflater=LayoutInflater.from(this)
        val dialogView=inflater.inflate(R.layout.dialog_confirm,null)
        val tvConfirm=dialogView.findViewById<View>(R.id.tvConfirm) as TextView
        val tvConfirm2=dialogView.findViewById<View>(R.id.tvConfirm2) as TextView
        tvConfirm.text="Loved MallHub ?"
        tvConfirm2.text="Rate us at store."
        builder.setView(dialogView)
        builder.setPositiveButton("Okay", RateAppOkListener(this))
        builder.setNegativeButton("Cancel",RateAppCancelListener)
        val alert=builder.create()
        alert.show()
    }

    /**
     * The LinkedHashMap keeps insertion order, so the drawer shows the eight groups from DIRECTORY
     * to QUICK LINKS as added. Five groups have empty child lists and expand to nothing. The
     * leading spaces are part of the displayed titles.
     */
    private fun buildMenuData(): LinkedHashMap<String, ArrayList<String>> {
        val linkMap = LinkedHashMap<String, ArrayList<String>>()
        val directoyChild=ArrayList<String>()
        directoyChild.add("   Dine")
        directoyChild.add("   Entertainment")
        directoyChild.add("   Events")
        directoyChild.add("   Fashion and lifestyle")
        directoyChild.add("   Spa and saloon")
        val assistanceChild=ArrayList<String>()
        assistanceChild.add("   Contact us")
        assistanceChild.add("   How to reach")

        val accountChild=ArrayList<String>()
        accountChild.add("   My Account")
        accountChild.add("   Terms and conditions")
        accountChild.add("   Rate us")

        // Titles are also the map keys, so a repeated title would replace the earlier group.
        // Reordering these lines changes every group's position, for example "  QUICK LINKS" is
        // group 7 with "   Rate us" as its child 2.
        linkMap["  DIRECTORY"]=directoyChild
        linkMap["  DEALS & COMBOS"]= arrayListOf()
        linkMap["  SHOP ONLINE"]= arrayListOf()
        linkMap["  CONVENIENCE"]= arrayListOf()
        linkMap["  BLOG"]= arrayListOf()
        linkMap["  MALL INFO"]= arrayListOf()
        linkMap["  ASSISTANCE"]= assistanceChild
        linkMap["  QUICK LINKS"]= accountChild

        return linkMap
    }
}
