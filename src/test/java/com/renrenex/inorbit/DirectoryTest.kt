/*
 * Drives the mall directory under Robolectric against the base class's mall server. It covers the
 * dashboard's category grid, the tabbed outlet lists, the five outlet detail screens, and their
 * call, share, shop, photo, cab and review actions. Before each test, cached directory entries and
 * store groups are cleared, a fresh user signs in, mall 1 is marked current in shared preferences,
 * and the splash runs, so the app starts as a new process would. The outlets table drives the
 * per-screen loops: each entry gives the detail screen class, the store id passed as "storeId",
 * the name that screen must show in tvLocation, and a phone number, or null for screens left out
 * of the call tests. Every helper waits on the main looper before reading, because loads and
 * clicks finish through posted work.
 */
package com.renrenex.inorbit

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import app.config.AppConstants
import app.store.DirectoryEntry
import app.store.StoreGroup
import com.renrenex.inorbit.activity.DirectoryTabActivity
import com.renrenex.inorbit.activity.MainActivity
import com.renrenex.inorbit.activity.SplashActivity
import com.renrenex.inorbit.activity.WebViewActivity
import com.renrenex.inorbit.activity.directorydetail.DineDetailActivity
import com.renrenex.inorbit.activity.directorydetail.EntertainmentDetailActivity
import com.renrenex.inorbit.activity.directorydetail.EventDetailActivity
import com.renrenex.inorbit.activity.directorydetail.MenuPagerActivity
import com.renrenex.inorbit.activity.directorydetail.SpaDetailActivity
import com.renrenex.inorbit.activity.directorydetail.StoreDetailActivity
import com.renrenex.inorbit.fragment.directory.SubDirListFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 12–19: directory categories, their outlets, each outlet type's detail screen and its actions. */
@RunWith(RobolectricTestRunner::class)
class DirectoryTest : MallServerTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Per outlet type: screen, outlet of mall 1 with a website, its name; and its number. */
    private val outlets = listOf<Pair<Triple<Class<out Activity>, String, String>, String?>>(
        Triple(StoreDetailActivity::class.java, "11", "Northwind Store") to "9800000011",
        Triple(DineDetailActivity::class.java, "21", "Spice Route") to "9800000021",
        Triple(SpaDetailActivity::class.java, "31", "Calm Spa") to "9800000031",
        Triple(EntertainmentDetailActivity::class.java, "41", "Game Zone") to null,
        Triple(EventDetailActivity::class.java, "51", "Summer Music Night") to null)

    /** A new user at mall 1, through the start path of a fresh process. */
    @Before
    fun newUserAtMallOne() {
        DirectoryEntry.setEntries(null)
        StoreGroup.groups = null
        // A random suffix of 10000 to 99998 gives a ten-digit number, for example 12345 gives
        // "9876522345", so each test's user is most likely new.
        signIn("98765" + (10000 + System.nanoTime() % 89999))
        // commit writes synchronously, so the current mall is stored before the splash reads it.
        app.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE).edit()
            .putBoolean(AppConstants.currentMallValidKey, true).putLong(AppConstants.currentMallIdKey, 1).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper's clock two seconds, so the splash's delayed work runs and it
        // can finish.
        looper.idleFor(Duration.ofMillis(2000))
        waitFor { splash.isFinishing }
    }

    /**
     * The unchecked cast is needed because buildActivity wants a Class of one concrete Activity
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(type: Class<out Activity>, storeId: String): Activity =
        Robolectric.buildActivity(type as Class<Activity>, Intent(app, type).putExtra("storeId", storeId)).setup().get()

    private fun detail(type: Class<out Activity>, storeId: String, name: String): Activity {
        val screen = open(type, storeId)
        // The outlet's name appears in tvLocation only once its details have loaded from the
        // server.
        waitFor { text(screen.window.decorView, R.id.tvLocation) == name }
        return screen
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    private fun tapRow(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // A short idle lets the scrolled row bind; if it hasn't, the !! below throws.
        looper.idleFor(Duration.ofMillis(100))
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // The click goes to the clMain view inside the row, not to the row itself.
        row.findViewById<View>(R.id.clMain).performClick()
        return row
    }

    /** The shown dialog whose text holds [expected]. */
    private fun dialogWith(expected: String): Dialog {
        // Only the most recent dialog is checked, so an older dialog with the same text doesn't
        // satisfy the wait.
        waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && expected in textOf(it.window!!.decorView) } == true }
        return ShadowDialog.getLatestDialog()
    }

    /** The dialog hands a press on through the main looper. */
    private fun press(dialog: Dialog, button: Int) {
        (dialog as AlertDialog).getButton(button).performClick()
        // Runs the work the button press posted before the test reads its result.
        looper.idle()
    }

    /**
     * Compares whole lines of the screen's text, so the message must be shown alone on a line.
     */
    private fun snackbar(activity: Activity, expected: String) = waitFor { expected in textOf(activity.window.decorView).lines() }

    private fun started(from: Activity): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** The dashboard's directory grid, once filled. */
    private fun directoryGrid(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { (main.findViewById<RecyclerView>(R.id.rvDirectory)?.adapter?.itemCount ?: 0) > 0 }
        // Drains any activities launched while the dashboard loaded, so started(main) later
        // returns only the tap's launch.
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        return main to main.findViewById(R.id.rvDirectory)
    }

    /** The outlet page of tab [position], once loaded. */
    private fun page(tabs: DirectoryTabActivity, position: Int): View {
        tabs.findViewById<ViewPager>(R.id.container).currentItem = position
        var root: View? = null
        waitFor {
            // The ViewPager keeps neighbouring pages alive, so the fragment is matched by its
            // position argument, and it counts as loaded once its shimmer is gone.
            root = tabs.supportFragmentManager.fragments.filterIsInstance<SubDirListFragment>()
                .firstOrNull { it.arguments!!.getInt(AppConstants.dirPositionKey) == position }?.rootView
            root?.findViewById<View>(R.id.shimmer_view_container)?.visibility == View.GONE
        }
        // Lets the list lay out its rows after loading.
        looper.idleFor(Duration.ofMillis(100))
        return root!!
    }

    @Test
    fun directoryTabShowsTheCategoriesByNameAndOpensOneOrTheOffersToast() {
        val (main, grid) = directoryGrid()
        // Six categories; the first five open DirectoryTabActivity at their position, and the last
        // one only toasts.
        assertEquals(6, grid.adapter!!.itemCount)
        assertEquals("Dine", text(tapRow(grid, 0), R.id.tvTitle))
        val intent = started(main)
        assertEquals(DirectoryTabActivity::class.java.name, intent.component!!.className)
        assertEquals(0, intent.getIntExtra("position", -1))

        tapRow(grid, 5)
        assertEquals("Offers not found", ShadowToast.getTextOfLatestToast())
        // The offers tile launched nothing.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun categoryTabsListTheMallsOutletsByNameOrTheEmptyViewAndOpenTheirScreen() {
        val (main, grid) = directoryGrid()
        tapRow(grid, 3)
        // Tapping tile 3 opens the tab screen already on tab 3.
        val tabs = Robolectric.buildActivity(DirectoryTabActivity::class.java, started(main)).setup().get()
        val strip = tabs.findViewById<TabLayout>(R.id.mtTabs)
        assertEquals(6, strip.tabCount)
        assertEquals("Fashion and lifestyle", strip.getTabAt(strip.selectedTabPosition)!!.text)
        assertEquals(3, tabs.findViewById<ViewPager>(R.id.container).currentItem)

        // Tab position → first outlet by name, and the screen it opens.
        val firsts = listOf(Triple("Bean There", DineDetailActivity::class.java, "22"),
            Triple("Game Zone", EntertainmentDetailActivity::class.java, "41"),
            Triple("Kids Art Fair", EventDetailActivity::class.java, "52"),
            Triple("Bluepeak", StoreDetailActivity::class.java, "12"),
            Triple("Calm Spa", SpaDetailActivity::class.java, "31"))
        // Tabs 0 to 4 each open their first outlet's screen with that outlet's store id; tab 5 has
        // no outlets.
        for ((position, first) in firsts.withIndex()) {
            val list = page(tabs, position).findViewById<RecyclerView>(R.id.rvSubDirectoryList)
            assertEquals(first.first, text(tapRow(list, 0), R.id.tvTitle))
            val opened = started(tabs)
            assertEquals(first.second.name, opened.component!!.className)
            assertEquals(first.third, opened.getStringExtra("storeId"))
        }
        assertEquals(View.VISIBLE, page(tabs, 5).findViewById<View>(R.id.llNothing).visibility)
        // Tab 3 holds two outlets.
        assertEquals(2, page(tabs, 3).findViewById<RecyclerView>(R.id.rvSubDirectoryList).adapter!!.itemCount)
    }

    @Test
    fun eachOutletScreenShowsItsOutletsDetails() {
        val store = detail(StoreDetailActivity::class.java, "11", "Northwind Store")
        assertEquals(listOf("Shirts, trousers and jackets.", "10 am - 10 pm", "Men, Accessories", "Ground floor"),
            listOf(R.id.tvAboutDes, R.id.tvOpenClose, R.id.tvCatDes, R.id.tvFLoor).map { text(store.window.decorView, it) })
        // The photo and menu counts show that each screen fills its own lists from its outlet.
        assertEquals(2, store.findViewById<RecyclerView>(R.id.rvPhotos).adapter!!.itemCount)

        val dine = detail(DineDetailActivity::class.java, "21", "Spice Route")
        assertEquals(listOf("Tandoor and curries.", "12 pm - 11 pm", "North Indian, Mughlai", "Dal makhani"),
            listOf(R.id.tvAboutDes, R.id.tvOpenClose, R.id.tvCatDes, R.id.tvSpeciality).map { text(dine.window.decorView, it) })
        assertEquals(1, dine.findViewById<RecyclerView>(R.id.rvPhotos).adapter!!.itemCount)
        assertEquals(2, dine.findViewById<RecyclerView>(R.id.rvMenu).adapter!!.itemCount)

        val spa = detail(SpaDetailActivity::class.java, "31", "Calm Spa")
        assertEquals("Massage, Facial, Manicure", text(spa.window.decorView, R.id.tvCatDes))
        assertEquals(1, spa.findViewById<RecyclerView>(R.id.rvMenu).adapter!!.itemCount)

        val games = detail(EntertainmentDetailActivity::class.java, "41", "Game Zone")
        assertEquals(listOf("11 am - 11 pm", "Arcade, Bowling", "Third floor"), listOf(R.id.tvOpenClose, R.id.tvCatDes, R.id.tvFLoor).map { text(games.window.decorView, it) })

        val event = detail(EventDetailActivity::class.java, "51", "Summer Music Night")
        assertEquals(listOf("Sat 6 pm - 10 pm", "Central atrium"), listOf(R.id.tvOpenClose, R.id.tvCatDes).map { text(event.window.decorView, it) })
    }

    @Test
    fun aFailedLoadOffersRetryThatLoadsAgainOrCancelThatCloses() {
        for ((outlet, _) in outlets) {
            // The server address points at port 1 on the local host, so the load fails with the
            // connection dialog. The address is restored before Retry is pressed, so the retry
            // loads the outlet.
            System.setProperty("mall.server", "http://127.0.0.1:1")
            val screen = open(outlet.first, outlet.second)
            val failed = dialogWith("Connection error.")
            System.setProperty("mall.server", server.baseUrl())
            press(failed, DialogInterface.BUTTON_POSITIVE)
            looper.idleFor(Duration.ofMillis(100))
            waitFor { text(screen.window.decorView, R.id.tvLocation) == outlet.third }
        }
        // Store id 99 isn't known, so the screen offers a dialog whose Cancel button finishes it.
        val missing = open(StoreDetailActivity::class.java, "99")
        press(dialogWith("Store not found"), DialogInterface.BUTTON_NEGATIVE)
        assertTrue(missing.isFinishing)
    }

    @Test
    fun callWithThePermissionAsksThenDialsTheOutletsNumber() {
        // With the permission granted, Call shows the number, and OK dials it with ACTION_CALL and
        // a tel: URI.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        for ((outlet, number) in outlets.filter { it.second != null }) {
            val screen = detail(outlet.first, outlet.second, outlet.third)
            click(screen, R.id.btnCall)
            press(dialogWith("Contact number: $number"), DialogInterface.BUTTON_POSITIVE)
            val call = started(screen)
            assertEquals(Intent.ACTION_CALL, call.action)
            assertEquals("tel:$number", call.dataString)
        }
    }

    @Test
    fun callWithoutThePermissionRequestsItThenSendsToSettingsOrExplains() {
        for ((outlet, number) in outlets.filter { it.second != null }) {
            val screen = detail(outlet.first, outlet.second, outlet.third)
            // With no rationale to show, a denied request leads to a dialog pointing the user to
            // the app settings.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false)
            click(screen, R.id.btnCall)
            // Every detail screen requests the call permission with code 90, and the result is fed
            // back with that same code.
            assertEquals(90, shadowOf(screen).lastRequestedPermission.requestCode)
            screen.onRequestPermissionsResult(90, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_DENIED))
            press(dialogWith("Please go to setting"), DialogInterface.BUTTON_POSITIVE)

            // With a rationale to show, Call first explains; OK asks again, and a grant goes
            // straight on to the number dialog.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true)
            click(screen, R.id.btnCall)
            press(dialogWith(AppConstants.callPermissionRationale), DialogInterface.BUTTON_POSITIVE)
            assertEquals(90, shadowOf(screen).lastRequestedPermission.requestCode)
            screen.onRequestPermissionsResult(90, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_GRANTED))
            dialogWith("Contact number: $number")
        }
    }

    @Test
    fun shareSendsTheOutletsLinkOrSaysLinkNotFound() {
        // Index-aligned with outlets: entry i is the link the i-th screen must share.
        val links = listOf("https://northwind.example.com", "https://spiceroute.example.com", "https://calmspa.example.com",
            "https://gamezone.example.com", "https://events.example.com/music-night")
        for ((i, outlet) in outlets.map { it.first }.withIndex()) {
            val screen = detail(outlet.first, outlet.second, outlet.third)
            click(screen, R.id.btnShare)
            val share = started(screen)
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals("text/plain", share.type)
            assertEquals(links[i], share.getStringExtra(Intent.EXTRA_TEXT))
        }
        // Bluepeak, store 12, has no website, so Share shows a snackbar instead of launching.
        val noLink = detail(StoreDetailActivity::class.java, "12", "Bluepeak")
        click(noLink, R.id.btnShare)
        snackbar(noLink, "Link not found")
    }

    @Test
    fun shopStoreRedirectsToTheWebsiteOrSaysLinkNotFound() {
        val store = detail(StoreDetailActivity::class.java, "11", "Northwind Store")
        click(store, R.id.btnShopStore)
        // Shop opens a confirmation first; only OK hands the link to WebViewActivity.
        press(dialogWith("re-directed to our website"), DialogInterface.BUTTON_POSITIVE)
        val web = started(store)
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://northwind.example.com", web.getStringExtra("webUrl"))

        val noLink = detail(StoreDetailActivity::class.java, "12", "Bluepeak")
        // Bluepeak has no photos, so its photo list is hidden.
        assertEquals(View.GONE, noLink.findViewById<View>(R.id.rvPhotos).visibility)
        click(noLink, R.id.btnShopStore)
        press(dialogWith("re-directed to our website"), DialogInterface.BUTTON_POSITIVE)
        // With no website, confirming the redirect only toasts.
        assertEquals("Link not found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPhotoOpensTheFullScreenPagerAtThatPhoto() {
        val store = detail(StoreDetailActivity::class.java, "11", "Northwind Store")
        // Tapping photo 1 of 2 opens the pager with both photos, starting at index 1.
        tapRow(store.findViewById(R.id.rvPhotos), 1)
        val intent = started(store)
        assertEquals(MenuPagerActivity::class.java.name, intent.component!!.className)
        val pager = Robolectric.buildActivity(MenuPagerActivity::class.java, intent).setup().get().findViewById<ViewPager>(R.id.vpMenuDetail)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun bookCabAndReviewAreNotAvailable() {
        // Every outlet and button pair, ten in all, opens a fresh detail screen and must show the
        // unavailable message.
        for ((outlet, _) in outlets) for (button in listOf(R.id.btnBookCab, R.id.btnReview)) {
            val screen = detail(outlet.first, outlet.second, outlet.third)
            click(screen, button)
            snackbar(screen, "Service not available right now")
        }
    }
}
