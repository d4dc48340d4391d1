/*
 * Drives MainActivity under Robolectric against the mall server that MallServerTest starts,
 * checking the mall choice, the home page's sections and tiles, the navigation drawer, rate us and
 * the screen's refresh on broadcasts. Before each test, signedIn signs a user in through the
 * server and clears the static mall, home and location caches; a test may then store a current
 * mall before openMain builds the activity and keeps its controller for closeMain. Replies come
 * back on OkHttp threads and are posted to the main looper, so tests poll with settle or waitFor
 * until the expected state shows instead of idling once. Started activities are read one at a time
 * from the shadow's queue, so each tap is checked before the next one.
 */
package com.renrenex.inorbit

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import app.adapter.HomeAdapter
import app.config.AppConstants
import app.home.model.FoodItem
import app.home.model.HomeData
import app.state.User
import com.renrenex.inorbit.activity.DetailActivity
import com.renrenex.inorbit.activity.DirectoryTabActivity
import com.renrenex.inorbit.activity.MainActivity
import com.renrenex.inorbit.activity.OffersTabActivity
import com.renrenex.inorbit.activity.WebViewActivity
import com.renrenex.inorbit.activity.directorydetail.DineDetailActivity
import com.renrenex.inorbit.activity.directorydetail.EventDetailActivity
import com.renrenex.inorbit.activity.onlineshopping.OShopCatActivity
import com.renrenex.inorbit.activity.onlineshopping.ProductListActivity
import com.renrenex.inorbit.activity.userdetail.UserDetailActivity
import com.renrenex.inorbit.fragment.HomeFragment
import com.renrenex.inorbit.fragment.MallListDFragment
import com.renrenex.inorbit.model.location.LocationModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 7–11 and 46: pick a mall, the home page and its tiles, the drawer, rate us. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : MallServerTest() {

    /**
     * A getter, so each access reads the application Robolectric made for the current test rather
     * than one kept from an earlier test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A stored mall is a valid flag plus a name and an id under these keys; storeMall writes them,
     * and the assertions read them back after a pick or a close.
     */
    private val mallPrefs get() = context.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE)
    /**
     * Set by openMain; it stays null when a test never opens the screen, and the safe calls in
     * closeMain allow that.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun signedIn() {
        // Installs a fresh User singleton whose session comes from a real sign-in at the server,
        // so the screen's requests carry a session the server knows.
        User.setInstance(User().apply { sessionId = signIn("9876520001"); firstName = "Asha" })
        // The cart count starts at zero, so the badge test can see it change to 3 after its
        // broadcast.
        User.setTotalCount(0)
        // These statics outlive a test in the same JVM; clearing them makes the screen fetch malls
        // and home data from the server again.
        LocationModel.setMalls(null)
        HomeData.setInstance(null)
    }

    /** Closes the screen; HomeFragment never unregisters its receiver, so the next test's new broadcast manager drops it. */
    @After
    fun closeMain() {
        // Safe calls make this a no-op when no screen was opened; each step returns the controller
        // for the next one.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * commit writes synchronously, so the values are in place before openMain reads them; the
     * boolean it returns is not used by callers.
     */
    private fun storeMall(id: Long, name: String) = mallPrefs.edit().putBoolean(AppConstants.currentMallValidKey, true)
        .putString(AppConstants.currentMallNameKey, name).putLong(AppConstants.currentMallIdKey, id).commit()

    /**
     * setup takes the activity through create, start, post-create, resume and visible; the
     * controller is kept so that closeMain destroys this same instance.
     */
    private fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    /** Runs the main looper, frames included, until [done] holds. */
    private fun settle(done: () -> Boolean) {
        // A ten-second wall-clock limit; the sleep gives OkHttp's threads time to post their
        // replies.
        val deadline = System.currentTimeMillis() + 10000
        while (true) {
            // Moves the paused looper's clock on by 20 ms each turn, so frame callbacks and
            // delayed messages run too, which waitFor's plain idle does not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            if (System.currentTimeMillis() > deadline) fail("timed out")
            Thread.sleep(10)
        }
    }

    /**
     * Null once the dialog fragment tagged mall is dismissed; the nullable cast allows that.
     */
    private fun mallList(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("mall") as MallListDFragment?

    private fun dashboard(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.frameMain)!!

    /**
     * HomeFragment lives in the dashboard's child fragment manager; single() fails the test if
     * there is none or more than one.
     */
    private fun home(main: MainActivity) = dashboard(main).childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** The mall list once its malls are shown. */
    private fun loadedMalls(main: MainActivity): RecyclerView {
        // An adapter on the list is the sign that the malls reply was handled.
        settle { mallList(main)?.view?.findViewById<RecyclerView>(R.id.rvMalls)?.adapter != null }
        return laidOut(mallList(main)!!.view!!.findViewById(R.id.rvMalls))
    }

    private fun laidOut(rv: RecyclerView): RecyclerView {
        // Robolectric views start with no size, so the list is measured and laid out at 1080 by
        // 20000 px; the tall height binds every row, so findViewHolderForAdapterPosition also
        // finds rows far down.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return rv
    }

    /** The home page's section of [type], laid out, once the home page has loaded. */
    private fun section(main: MainActivity, type: Int): View {
        // The list fills only when the home reply is handled; laying out earlier would find no
        // holders.
        settle { home(main).getList().isNotEmpty() }
        val rv = laidOut(home(main).view!!.findViewById(R.id.rvHome))
        // Takes the first adapter item of that type and its bound holder; if the type is absent,
        // indexOfFirst gives -1 and the !! fails the test.
        return rv.findViewHolderForAdapterPosition((rv.adapter as HomeAdapter).items.indexOfFirst { it.type == type })!!.itemView
    }

    /** The ids of the Foods section that the home page of [main] shows. */
    private fun foodIds(main: MainActivity) =
        home(main).getList().filter { it.type == 5 }.flatMap { it.data as ArrayList<FoodItem> }.joinToString { it.id }

    /**
     * A section's tiles sit in a nested RecyclerView with id rvBlog; a row that is not bound fails
     * here.
     */
    private fun item(list: View, position: Int) =
        (list.findViewById<RecyclerView>(R.id.rvBlog)).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Each call pops one intent from the shadow's queue, so a second call sees the next start, or
     * null.
     */
    private fun started(main: MainActivity): Intent = shadowOf(main).nextStartedActivity

    private fun assertStarted(main: MainActivity, type: Class<*>, extra: String? = null, value: Any? = null) {
        // The Bundle value is compared with equals, so value must have the stored type, for
        // example the Int 3 for position rather than a String.
        val intent = started(main)
        assertEquals(type.name, intent.component!!.className)
        if (extra != null) assertEquals(value, intent.extras!!.get(extra))
    }

    /** Taps the drawer's group [g], or its child [c]. */
    private fun tapDrawer(main: MainActivity, g: Int, c: Int = -1) {
        val menu = main.findViewById<ExpandableListView>(R.id.eLVnavMenu)
        // A child row only has a flat position while its group is expanded.
        if (c >= 0) menu.expandGroup(g)
        // The packed long encodes group and child; getFlatListPosition turns it into the row index
        // performItemClick takes, so tapDrawer(main, 7, 1) reaches the second child of the eighth
        // group.
        val packed = if (c < 0) ExpandableListView.getPackedPositionForGroup(g) else ExpandableListView.getPackedPositionForChild(g, c)
        menu.performItemClick(menu, menu.getFlatListPosition(packed), 0)
    }

    private fun confirm(text: String) {
        // The most recent dialog must be an appcompat AlertDialog, or the cast fails.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(textOf(dialog.window!!.decorView).contains(text))
        // After the positive button, idling the looper lets the click's work, such as a start or a
        // toast, run before the test checks it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartWithoutAMallOpensTheListAndAPickLoadsThatMallsHome() {
        // No mall is stored, so the screen opens with the mall list.
        val main = openMain()
        val malls = loadedMalls(main)
        val row = { i: Int -> malls.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvMall).text.toString() }
        // Rows are read by adapter position, so this checks their order as well as their text.
        assertEquals(listOf("Northgate Mall, Pune", "Riverside Mall, Mumbai"), listOf(row(0), row(1)))

        // Picking the second row should store id 2 and show the name without its city in the
        // toolbar.
        malls.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle { home(main).getList().isNotEmpty() }
        assertNull(mallList(main))
        assertEquals("Riverside Mall", main.findViewById<TextView>(R.id.toolbarMall).text.toString())
        assertTrue(mallPrefs.getBoolean(AppConstants.currentMallValidKey, false))
        assertEquals("Riverside Mall", mallPrefs.getString(AppConstants.currentMallNameKey, null))
        assertEquals(2L, mallPrefs.getLong(AppConstants.currentMallIdKey, 0))
        // A single Foods id, 23, ties the loaded home page to the picked mall.
        assertEquals("23", foodIds(main))
    }

    @Test
    fun closingTheListPicksTheFirstMallOnlyWhileNoneIsStored() {
        val main = openMain()
        loadedMalls(main)
        // With nothing stored, closing the list picks the first mall, so the toolbar and
        // preferences then hold its name.
        mallList(main)!!.view!!.findViewById<View>(R.id.ibClose).performClick()
        settle { mallPrefs.getBoolean(AppConstants.currentMallValidKey, false) }
        assertEquals("Northgate Mall", main.findViewById<TextView>(R.id.toolbarMall).text.toString())

        // Second round: a mall is now stored, so closing the reopened list must leave mall 1 in
        // place instead of picking again.
        main.findViewById<View>(R.id.toolbarMall).performClick()
        loadedMalls(main)
        mallList(main)!!.view!!.findViewById<View>(R.id.ibClose).performClick()
        // No preference changes on this close, so the wait is on the dialog going away.
        settle { mallList(main) == null }
        assertEquals(1L, mallPrefs.getLong(AppConstants.currentMallIdKey, 0))
    }

    @Test
    fun toolbarMallNameChangesTheMallAndReloadsHome() {
        storeMall(1, "Northgate Mall")
        val main = openMain()
        // With a mall stored, the list is not shown on start.
        assertNull(mallList(main))
        assertEquals("Northgate Mall", main.findViewById<TextView>(R.id.toolbarMall).text.toString())
        settle { home(main).getList().isNotEmpty() }

        main.findViewById<View>(R.id.toolbarMall).performClick()
        loadedMalls(main).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Waits on the Foods ids rather than a non-empty list, since the first mall's list is
        // already non-empty.
        settle { foodIds(main) == "23" }
        assertEquals("Riverside Mall", main.findViewById<TextView>(R.id.toolbarMall).text.toString())
        // This mall's home has no section of type 6, unlike the seven types of mall 1.
        assertEquals(listOf(2, 7, 8, 4, 5, 9), home(main).getList().map { it.type })
    }

    @Test
    fun homeShowsTheStoredMallsSections() {
        storeMall(1, "Northgate Mall")
        val main = openMain()
        settle { home(main).getList().isNotEmpty() }
        // Section types of mall 1, in display order.
        assertEquals(listOf(2, 6, 7, 8, 4, 5, 9), home(main).getList().map { it.type })
        assertEquals("Brands you love", section(main, 6).findViewById<TextView>(R.id.tvBrandTitle).text.toString())
        assertEquals("Events", section(main, 8).findViewById<TextView>(R.id.tvVPTitle).text.toString())
        assertEquals("Movies", section(main, 4).findViewById<TextView>(R.id.tvGridTitle).text.toString())
        // The type-2 section holds four tiles; the third tile's title is checked next.
        assertEquals(4, section(main, 2).findViewById<RecyclerView>(R.id.rvBlog).adapter!!.itemCount)
        assertEquals("Colours of the season", item(section(main, 2), 2).findViewById<TextView>(R.id.tvTitle).text.toString())
        // The shimmer placeholder is hidden once the data shows.
        assertEquals(View.GONE, home(main).view!!.findViewById<View>(R.id.shimmer_view_container).visibility)
    }

    @Test
    fun dashboardShownAgainShowsItsHomePageOnce() {
        storeMall(1, "Northgate Mall")
        val main = openMain()
        settle { home(main).getList().isNotEmpty() }
        // Detach then attach rebuilds the dashboard's views; home() would fail through single() if
        // a second HomeFragment had been added.
        main.supportFragmentManager.beginTransaction().detach(dashboard(main)).commitNow()
        main.supportFragmentManager.beginTransaction().attach(dashboard(main)).commitNow()
        settle { home(main).view!!.findViewById<View>(R.id.shimmer_view_container).visibility == View.GONE }
        assertTrue(home(main).view!!.isShown)
        // The list keeps one copy of each section, with none appended again on re-attach.
        assertEquals(listOf(2, 6, 7, 8, 4, 5, 9), home(main).getList().map { it.type })
    }

    @Test
    fun homeWithoutAnEventImageStartsWithTheBanner() {
        storeMall(1, "Northgate Mall")
        val main = openMain()
        settle { home(main).getList().isNotEmpty() }
        // Each of the stand-in's malls has an event image: the loaded home data drops it.
        HomeData.getInstance().eventHomeImage.url = null
        // Runs the fragment's success path again by hand, with the altered data and no request.
        home(main).onSuccess()
        // Without an event image, the first row's data is the banner followed by the blogs.
        assertEquals(listOf(HomeData.getInstance().banner) + HomeData.getInstance().blogs, home(main).getList()[0].data)
    }

    @Test
    fun homeTilesOpenTheirScreens() {
        storeMall(1, "Northgate Mall")
        val main = openMain()
        // Each tap is followed by a check of the one intent it started; tile 0 opens the event
        // detail for store 51.
        item(section(main, 2), 0).performClick()
        assertStarted(main, EventDetailActivity::class.java, "storeId", "51")
        item(section(main, 2), 1).performClick()
        assertStarted(main, OffersTabActivity::class.java)
        item(section(main, 2), 2).performClick()
        assertStarted(main, WebViewActivity::class.java, "webUrl", "https://blog.example.com/colours")

        // Slider sections hold their pages in a ViewPager; child 0 is the page shown, and its
        // image view takes the click.
        val slide = { type: Int -> (section(main, type).findViewById<android.view.ViewGroup>(R.id.vp_slider)).getChildAt(0).findViewById<View>(R.id.ivSlider).performClick() }
        slide(8)
        assertStarted(main, EventDetailActivity::class.java, "storeId", "51")
        slide(5)
        assertStarted(main, DineDetailActivity::class.java, "storeId", "21")
        slide(9)
        assertStarted(main, WebViewActivity::class.java, "webUrl", "https://blog.example.com/colours")
    }

    @Test
    fun brandsYouLoveOpenFilteredProductLists() {
        storeMall(1, "Northgate Mall")
        val main = openMain()
        // This brand tile carries a category, so the product list is filtered by category id and
        // type, with an empty brand and a single space as the name.
        section(main, 6).findViewById<View>(R.id.ivBrand2).performClick()
        val category = started(main)
        assertEquals(ProductListActivity::class.java.name, category.component!!.className)
        assertEquals(listOf("201", "women", "", " "), listOf("catID", "catType", "brandParam", "catName").map { category.getStringExtra(it) })

        // A tile in the type-7 section filters by brand name instead, with empty category fields.
        section(main, 7).findViewById<View>(R.id.ivBrand5).performClick()
        val brand = started(main)
        assertEquals(listOf("", "", "Urbanleaf", " "), listOf("catID", "catType", "brandParam", "catName").map { brand.getStringExtra(it) })
    }

    @Test
    fun moviePosterGoesThroughTheDisclaimerToTheBookingPage() {
        storeMall(1, "Northgate Mall")
        val main = openMain()
        // The first poster has a booking URL: confirming the disclaimer opens it with an
        // ACTION_VIEW intent.
        item(section(main, 4), 0).performClick()
        confirm("Disclaimer")
        val booking = started(main)
        assertEquals(Intent.ACTION_VIEW, booking.action)
        assertEquals("https://tickets.example.com/pune/movie-1", booking.dataString)

        // The second poster has none: after the disclaimer only a toast appears, and nothing
        // starts.
        item(section(main, 4), 1).performClick()
        confirm("Disclaimer")
        assertEquals("URl Not present", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun drawerEntriesStartTheirScreens() {
        storeMall(1, "Northgate Mall")
        // These coordinates end up in the navigation URI checked at the end of this test.
        LocationModel.setLocation(LocationModel().apply { latitude = "18.5621"; longitude = "73.9167" })
        val main = openMain()
        // Group 0, child 3 opens the directory at tab 3, passed as an Int extra.
        tapDrawer(main, 0, 3)
        assertStarted(main, DirectoryTabActivity::class.java, "position", 3)
        tapDrawer(main, 1)
        assertStarted(main, OffersTabActivity::class.java)
        tapDrawer(main, 2)
        assertStarted(main, OShopCatActivity::class.java)
        // Groups 3, 4 and 5 each open DetailActivity, each with its own assistance key.
        for ((g, type) in listOf(3 to AppConstants.assistConviKey, 4 to AppConstants.assistBlogKey, 5 to AppConstants.assistMallInfoKey)) {
            tapDrawer(main, g)
            assertStarted(main, DetailActivity::class.java, AppConstants.assistTypeKey, type)
        }
        tapDrawer(main, 6, 0)
        assertStarted(main, DetailActivity::class.java, AppConstants.assistTypeKey, AppConstants.assistContactKey)
        tapDrawer(main, 7, 0)
        assertStarted(main, UserDetailActivity::class.java)
        tapDrawer(main, 7, 1)
        assertStarted(main, WebViewActivity::class.java, "webUrl", "https://www.shopping-mall.example/term-of-use")
        main.findViewById<View>(R.id.clNavHeader).performClick()
        assertStarted(main, UserDetailActivity::class.java)

        // filterEquals compares action, data, package, type and categories but not extras.
        val maps = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=18.5621,73.9167&mode=d")).setPackage("com.google.android.apps.maps")
        // With nothing that resolves this intent, the confirm ends in a toast.
        tapDrawer(main, 6, 1)
        confirm("Open Google map?")
        assertEquals("Google map not found", ShadowToast.getTextOfLatestToast())
        // Once a resolver is registered, the same tap and confirm start the intent.
        installHandler(maps)
        tapDrawer(main, 6, 1)
        confirm("Open Google map?")
        assertTrue(maps.filterEquals(started(main)))
    }

    /**
     * Adds a ResolveInfo for exactly this intent in the shadow package manager, so resolving it
     * then finds an activity.
     */
    private fun installHandler(intent: Intent) = shadowOf(context.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "handler"; name = "handler.Main" } })

    @Test
    fun rateUsOpensTheStorePageOrTheBrowser() {
        storeMall(1, "Northgate Mall")
        val main = openMain()
        // Child 2 of group 7 is rate us; each call taps it and confirms the dialog.
        val rateUs = { tapDrawer(main, 7, 2); confirm("Loved MallHub ?") }
        // Only the web URL resolves at first, so that is the one started.
        installHandler(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.mallhub")))
        rateUs()
        assertEquals("http://play.google.com/store/apps/details?id=com.example.mallhub", started(main).dataString)
        // Once the market URI resolves too, it is chosen over the web URL.
        installHandler(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.mallhub")))
        rateUs()
        assertEquals("market://details?id=com.example.mallhub", started(main).dataString)
    }

    @Test
    fun cartAndProfileBroadcastsRefreshTheBadgeAndTheName() {
        storeMall(1, "Northgate Mall")
        val main = openMain()
        val badge = { main.findViewById<TextView>(R.id.cart_badge) }
        // The badge lives in the toolbar menu, which may be inflated after setup, so the test
        // waits for it.
        settle { badge() != null }
        User.setTotalCount(3)
        User.getInstance().firstName = "Meera"
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent(AppConstants.cartChangedAction))
        settle { badge().visibility == View.VISIBLE }
        assertEquals("3", badge().text.toString())
        // The cart broadcast updates only the badge; the name stays until the profile broadcast.
        assertEquals("Asha", main.findViewById<TextView>(R.id.tvName).text.toString())
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent(AppConstants.profileSelectedAction))
        settle { main.findViewById<TextView>(R.id.tvName).text.toString() == "Meera" }
    }

    @Test
    fun failedHomeRequestShowsTheServersMessage() {
        // A mall id whose home request fails, with the server's message shown instead.
        storeMall(99, "Closed Mall")
        val main = openMain()
        // The running shimmer's frames move the clock on and time the snackbar out; halt them, then reload.
        ShadowChoreographer.setPaused(true)
        // The mall-changed broadcast makes the home fragment request again, now with frames
        // paused.
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent(AppConstants.mallChangedAction))
        // waitFor idles without moving the clock on, so the message stays on screen to be read.
        waitFor { "Unknown location" in textOf(main.window.decorView).lines() }
        // On failure the list stays empty and no adapter is set.
        assertTrue(home(main).getList().isEmpty())
        assertNull(home(main).view!!.findViewById<RecyclerView>(R.id.rvHome).adapter)
    }
}
