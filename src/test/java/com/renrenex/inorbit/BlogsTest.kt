/*
 * Exercises the blog list of DetailActivity and its two filter dialogs under Robolectric, with the
 * server fixture from MallServerTest supplying blogs, types and sub-types. Every test starts from
 * a fresh signed-in state with mall 1 stored as current. Screens are opened through openDetail so
 * they can be torn down afterwards. Lists are read by laying each RecyclerView out and collecting
 * the text of its rows. Type picks are observed through the grid's contents and the filter bar,
 * and sub-type picks through a local broadcast.
 */
package com.renrenex.inorbit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.view.View
import app.api.location.Banner
import app.api.location.Category
import app.api.location.Subcategory
import app.config.AppConstants
import com.renrenex.inorbit.activity.DetailActivity
import com.renrenex.inorbit.activity.MainActivity
import com.renrenex.inorbit.activity.SplashActivity
import com.renrenex.inorbit.activity.WebViewActivity
import com.renrenex.inorbit.fragment.blogs.BlogFilterByTypesDFragment
import com.renrenex.inorbit.fragment.blogs.BlogFilterDFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 41–42: browse and read the blogs; filter them by type and clear the filter. */
@RunWith(RobolectricTestRunner::class)
class BlogsTest : MallServerTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    /** A new user signed in at mall 1, the way the app starts: splash with a stored session and mall. */
    @Before
    fun signedInAtMall() {
        // Clearing the shared static lists keeps data fetched by an earlier test from being shown
        // or counted here; typesAreFetchedOnce relies on Subcategory starting empty.
        Banner.setBanners(null)
        Banner.setSlides(null)
        Subcategory.setSubcategories(null)
        Category.setCategories(null)
        signIn("9876541001")
        // Stores mall 1 as the valid current mall so the splash can go straight to the main
        // screen.
        context.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE).edit()
            .putBoolean(AppConstants.currentMallValidKey, true).putLong(AppConstants.currentMallIdKey, 1).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper's clock by two seconds so delayed steps of the splash run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        waitFor { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /**
     * Controllers of every screen opened through openDetail, kept for teardown.
     */
    private val opened = ArrayList<ActivityController<DetailActivity>>()

    /** Closes the screens, so no blog list of one test is left listening for the next test's filters. */
    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /**
     * The assistTypeKey extra chooses what the detail screen shows; an empty value is used below
     * for a bare host.
     */
    private fun openDetail(type: String): DetailActivity = Robolectric.buildActivity(DetailActivity::class.java,
        Intent(context, DetailActivity::class.java).putExtra(AppConstants.assistTypeKey, type)).also { opened.add(it) }.setup().get()

    /** Lays [list] out and returns the text of each row. */
    private fun rows(list: RecyclerView): List<String> {
        // Robolectric does not lay views out by itself, so the list is measured and laid out
        // explicitly. The 8000 px height lets every row of these short lists become a child, so a
        // child index equals its row position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { textOf(list.getChildAt(it)) }
    }

    private fun tapRow(list: RecyclerView, text: String) {
        // A text that no row has gives index -1, getChildAt returns null and the click throws,
        // failing the test.
        val index = rows(list).indexOf(text)
        list.getChildAt(index).performClick()
    }

    /** The blogs screen, once its grid shows the mall's blogs. */
    private fun openBlogs(): DetailActivity {
        val blogs = openDetail(AppConstants.assistBlogKey)
        // The grid is read only once its adapter holds at least one blog.
        waitFor { grid(blogs).adapter?.itemCount ?: 0 > 0 }
        return blogs
    }

    private fun grid(blogs: DetailActivity) = blogs.findViewById<RecyclerView>(R.id.rvDirectory)

    private val allBlogs = listOf("Colours of the season", "Packing light", "Five cafe bakes", "A drafted post")

    @Test
    fun blogsShowAndATapOpensTheBlogsLink() {
        val blogs = openBlogs()
        assertEquals(allBlogs, rows(grid(blogs)))
        // The filter bar stays hidden while no filter is applied.
        assertEquals(View.GONE, blogs.findViewById<View>(R.id.llFilter).visibility)

        tapRow(grid(blogs), "Packing light")
        val intent = shadowOf(blogs).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("https://blog.example.com/packing", intent.getStringExtra("webUrl"))
    }

    @Test
    fun aBlogWithoutALinkSaysSoAndOpensNothing() {
        val blogs = openBlogs()
        tapRow(grid(blogs), "A drafted post")
        assertEquals("Sorry url not available", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(blogs).nextStartedActivity)
    }

    @Test
    fun filterByATypeThenClearRestoresTheFullList() {
        val blogs = openBlogs()
        blogs.findViewById<View>(R.id.btnFilter).performClick()
        var filter: BlogFilterByTypesDFragment? = null
        // Repeated until the dialog exists and its list has an adapter, which means the types have
        // arrived.
        waitFor {
            filter = blogs.supportFragmentManager.findFragmentByTag("filter") as BlogFilterByTypesDFragment?
            filter?.view?.findViewById<RecyclerView>(R.id.rvMalls)?.adapter != null
        }
        val types = filter!!.view!!.findViewById<RecyclerView>(R.id.rvMalls)
        assertEquals(listOf("Fashion", "Food"), rows(types))

        // The first type has id 1: the pick sends the type's id, not its place in the list.
        tapRow(types, "Fashion")
        waitFor { rows(grid(blogs)) == listOf("Colours of the season", "Packing light") }
        assertEquals(View.VISIBLE, blogs.findViewById<View>(R.id.llFilter).visibility)
        assertEquals("Filtered by: Fashion", textOf(blogs.findViewById(R.id.tvFiltered)))
        assertNull(blogs.supportFragmentManager.findFragmentByTag("filter"))

        // Checked right after the click with no wait, so clearing must restore the full list at
        // once.
        blogs.findViewById<View>(R.id.btnClear).performClick()
        assertEquals(allBlogs, rows(grid(blogs)))
        assertEquals(View.GONE, blogs.findViewById<View>(R.id.llFilter).visibility)
    }

    @Test
    fun typesAreFetchedOnceAndFoodFiltersToFoodBlogs() {
        val blogs = openBlogs()
        blogs.findViewById<View>(R.id.btnFilter).performClick()
        waitFor { Subcategory.getSubcategories().size == 2 }
        (blogs.supportFragmentManager.findFragmentByTag("filter") as BlogFilterByTypesDFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // The stored types show at once on the second opening.
        blogs.findViewById<View>(R.id.btnFilter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = blogs.supportFragmentManager.findFragmentByTag("filter") as BlogFilterByTypesDFragment
        tapRow(filter.view!!.findViewById(R.id.rvMalls), "Food")
        waitFor { rows(grid(blogs)) == listOf("Five cafe bakes", "A drafted post") }
        assertEquals("Filtered by: Food", textOf(blogs.findViewById(R.id.tvFiltered)))
    }

    @Test
    fun aServerErrorShowsItsMessageAndNoBlogs() {
        // A session id the server does not accept, so the blog request returns its error message.
        app.state.User.getInstance().sessionId = "expired"
        val blogs = openDetail(AppConstants.assistBlogKey)
        waitFor { "Session expired" in textOf(blogs.window.decorView).lines() }
        assertEquals(0, grid(blogs).adapter?.itemCount ?: 0)
    }

    @Test
    fun subTypeFilterListsTypesAndTheirSubTypesAndSendsThePickedSubType() {
        // An empty type gives a bare host for showing the sub-type dialog directly.
        val host = openDetail("")
        var sent: Intent? = null
        LocalBroadcastManager.getInstance(host).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) { sent = intent }
        }, IntentFilter(AppConstants.blogFilterSelectedAction))
        val filter = BlogFilterDFragment()
        filter.show(host.supportFragmentManager, "subFilter")
        // A lambda, so each call looks the list up again from the dialog's current view.
        val right = { filter.view?.findViewById<RecyclerView>(R.id.rvFilterValue)!! }
        waitFor { filter.view?.findViewById<RecyclerView>(R.id.rvFilterValue)?.adapter != null }
        val left = filter.view!!.findViewById<RecyclerView>(R.id.rvFilterKey)
        assertEquals(listOf("Fashion", "Food"), rows(left))
        // Before any pick, the right list shows the sub-types of the first type.
        assertEquals(listOf("# Trends", "# Tips"), rows(right()))

        tapRow(left, "Food")
        waitFor { rows(right()) == listOf("# Recipes") }
        // The tapped type becomes the only selected one.
        assertEquals(listOf(false, true), Subcategory.getSubcategories().map { it.selected })

        tapRow(right(), "# Recipes")
        waitFor { sent != null }
        // The extra is 21 although # Recipes is the first and only row, so the value sent is not
        // the row index.
        assertEquals("21", sent!!.getStringExtra("selectedPosition"))
        // Picking a sub-type also closes the dialog.
        assertNull(host.supportFragmentManager.findFragmentByTag("subFilter"))
    }
}
