/*
 * Robolectric tests drive the shop screens: the category pager, the product list with its paging,
 * sort and filter dialogs, and the product detail screen. The @Before method signs in first, and
 * then each test builds an activity with the extras that screen reads. Tests then alternate
 * waitFor on a visible condition with idling the main looper, so that server answers reach the
 * views. Assertions read both the views and the static caches the screens fill (Brand,
 * SearchResult, Product). A reload must therefore be fully waited out before a cache is read, or
 * the test sees the previous answer.
 */
package com.renrenex.inorbit

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ExpandableListView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.product.model.Brand
import app.product.model.SearchResult
import app.product.model2.Product
import app.state.User
import com.renrenex.inorbit.activity.SplashActivity
import com.renrenex.inorbit.activity.WebViewActivity
import com.renrenex.inorbit.activity.onlineshopping.OShopCatActivity
import com.renrenex.inorbit.activity.onlineshopping.ProductDetailActivity
import com.renrenex.inorbit.activity.onlineshopping.ProductListActivity
import com.renrenex.inorbit.fragment.ShoppingCatListFragment
import com.renrenex.inorbit.fragment.SizeGuideDFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 43-45: shop categories, product list (paging, sort, filter), product detail. */
@RunWith(RobolectricTestRunner::class)
class ShopTest : MallServerTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun session() {
        // Each test gets its own signed-in session on the User singleton, which the screens'
        // requests use; tests about expiry overwrite it afterwards.
        User.getInstance().sessionId = signIn("9876500043")
    }

    /** Lets the main looper draw a few frames, so lists and dialogs lay out. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * The view type is taken from the call site, as in view<ViewPager>(id), so callers need no
     * cast.
     */
    private fun <T : View> FragmentActivity.view(id: Int): T = findViewById(id)

    private fun RecyclerView.click(position: Int, id: Int) {
        // A RecyclerView only binds the rows near the screen, so the row is scrolled to and laid
        // out first; otherwise findViewHolderForAdapterPosition returns null and the !! throws.
        scrollToPosition(position)
        frames()
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    private fun openList(): ProductListActivity {
        // These extras match the ones a category child click sends, which the first test checks,
        // so the list opens as if reached from the category screen.
        val intent = Intent(context, ProductListActivity::class.java).putExtra("catID", "101")
            .putExtra("catName", "T-Shirts").putExtra("catType", "men").putExtra("brandParam", "Northwind,Bluepeak,Urbanleaf")
        val list = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        // The list counts as loaded once the shimmer container is hidden; frames() then lays out
        // the grid so its rows have view holders.
        waitFor { list.view<View>(R.id.shimmer_view_container).visibility == View.GONE }
        frames()
        return list
    }

    /** Runs a reload that a dialog button sent, until its answer is shown. */
    private fun reload(list: ProductListActivity) {
        // The looper is idled before the wait so that the reload the button posted actually
        // starts; otherwise the shimmer may still be hidden from the last load and waitFor would
        // return before the new answer arrives.
        frames()
        waitFor { list.view<View>(R.id.shimmer_view_container).visibility == View.GONE }
        frames()
    }

    private fun openFilter(list: ProductListActivity): DialogFragment {
        list.view<View>(R.id.btnFilter).performClick()
        frames()
        // The tag must match the one the activity shows its filter dialog with; if nothing is
        // found, the cast throws.
        return list.supportFragmentManager.findFragmentByTag("filter") as DialogFragment
    }

    /** In the open filter dialog, picks the key [key] on the left, then its value [value] on the right. */
    private fun tick(filter: DialogFragment, key: String, value: String) {
        // The row index is looked up in the filters cache, so this relies on the key list showing
        // groups in cache order; an unknown key gives -1, and the click then fails.
        val group = SearchResult.getFiltersCache().indexOfFirst { it.key.name == key }
        filter.view!!.findViewById<RecyclerView>(R.id.rvFilterKey).click(group, R.id.clMain)
        frames()
        val values = SearchResult.getFiltersCache()[group].values
        // The value is found the same way within the chosen group; clicking its checkbox ticks it,
        // and nothing is sent until Apply.
        filter.view!!.findViewById<RecyclerView>(R.id.rvFilterValue).click(values.indexOfFirst { it.value == value }, R.id.cbFilterValue)
    }

    /**
     * The items cache holds every loaded page, so after paging this covers all rows in the grid.
     */
    private fun ids() = SearchResult.getItemsCache().map { it.productId }

    private fun openProduct(id: String): ProductDetailActivity {
        // The singleton is cleared so that the callers' waitFor { Product.getInstance() != null }
        // passes only on this product's answer, not on one left by an earlier test or call.
        Product.setInstance(null)
        val intent = Intent(context, ProductDetailActivity::class.java).putExtra("proID", id)
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        return detail
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.view<TextView>(id).text.toString()

    @Test
    fun categoryTabsListTheServersCategoriesAndAChildOpensItsProducts() {
        val shop = Robolectric.buildActivity(OShopCatActivity::class.java).setup().get()
        val pager = shop.view<ViewPager>(R.id.container)
        waitFor { pager.adapter != null }
        frames()
        assertEquals(listOf("Northwind", "Bluepeak", "Urbanleaf"), Brand.getCache().map { it.brand })
        val tabs = shop.view<TabLayout>(R.id.mtTabs)
        assertEquals(listOf("Men", "Women", "Boys", "Girls", "More"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(2)!!.select()
        frames()
        // Every fragment in the manager is cast, so all of them must be category list fragments;
        // the tab is then found by its position field.
        val boys = shop.supportFragmentManager.fragments.map { it as ShoppingCatListFragment }.first { it.position == 2 }
        assertEquals("Boys T-Shirts", boys.categories[0].children[0].name)

        tabs.getTabAt(0)!!.select()
        frames()
        val men = shop.supportFragmentManager.fragments.map { it as ShoppingCatListFragment }.first { it.position == 0 }
        val groups = men.expandableList!!
        assertEquals("Topwear", groups.expandableListAdapter.getGroup(0))
        groups.expandGroup(0)
        // With group 0 expanded, child (0, 0) sits at flat position 1, just below its group, and
        // clicking it should start the product list.
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0)
        val started = shadowOf(shop).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, started.component!!.className)
        assertEquals("101", started.getStringExtra("catID"))
        assertEquals("T-Shirts", started.getStringExtra("catName"))
        assertEquals("men", started.getStringExtra("catType"))
        assertEquals("Northwind,Bluepeak,Urbanleaf", started.getStringExtra("brandParam"))
    }

    @Test
    fun anExpiredSessionOnTheCategoriesOffersLoginThatRelaunchesTheAppInAFreshTask() {
        User.getInstance().sessionId = "expired"
        val shop = Robolectric.buildActivity(OShopCatActivity::class.java).setup().get()
        // The "expired" session is rejected, and the categories screen answers with a dialog that
        // has this text.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { textOf(it.window!!.decorView).contains("Session Expired.") } == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The listener ends the process after the relaunch.
        assertTrue(exitCame { waitFor { shop.isFinishing } })
        assertTrue(shop.isFinishing)
        val relaunch = shadowOf(shop).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, relaunch.component!!.className)
        val fresh = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Masking with the three flags checks that all of them are set, whatever other flags the
        // intent carries.
        assertEquals(fresh, relaunch.flags and fresh)
    }

    @Test
    fun productListPagesOnUntilTheLastPageAndATileOpensTheProduct() {
        val list = openList()
        val grid = list.view<RecyclerView>(R.id.rvProList)
        // The first page holds 10 products, and sorting is offered once the list has loaded.
        assertEquals(10, grid.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.view<View>(R.id.btnSort).visibility)
        assertEquals("1001", ids()[0]) // most popular first

        // Scrolling past the end reaches the last row, which asks for page 2.
        grid.scrollBy(0, 100000) // to the last item: the second page is asked for
        grid.scrollBy(0, -10) // scrolling on before its answer asks for no further page
        grid.scrollBy(0, 10)
        // Only 12 rows and 12 distinct ids prove that the extra scrolls did not send a second
        // request for the same page.
        waitFor { grid.adapter!!.itemCount == 12 }
        assertEquals(2, list.page)
        assertEquals(12, ids().toSet().size)

        // Page 2 is the last one, so reaching its end and idling 500 ms must leave the page at 2
        // and the count at 12.
        grid.scrollToPosition(11) // the last page: no further request
        frames()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(2, list.page)
        assertEquals(12, grid.adapter!!.itemCount)

        grid.click(0, R.id.clMain)
        val started = shadowOf(list).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, started.component!!.className)
        assertEquals("1001", started.getStringExtra("proID"))
    }

    @Test
    fun sortReloadsTheFirstPageInTheChosenOrder() {
        val list = openList()
        list.view<View>(R.id.btnSort).performClick()
        frames()
        val sort = list.supportFragmentManager.findFragmentByTag("sort") as DialogFragment
        val options = sort.view!!.findViewById<RecyclerView>(R.id.rvMalls)
        assertEquals(5, options.adapter!!.itemCount)
        // The option is chosen by its value in the sort cache rather than by a fixed row, so the
        // test doesn't depend on the option order.
        options.click(SearchResult.getSortCache().indexOfFirst { it.value == "price_asc" }, R.id.clMain)
        reload(list)
        assertEquals("price_asc", list.sortType)
        val prices = SearchResult.getItemsCache().map { it.priceEffective.toInt() }
        assertEquals(prices.sorted(), prices)
        // Prices are compared as ints; the cheapest is 479, and the first tile shows it after the
        // rupee sign and a space.
        assertEquals(479, prices[0])
        val first = list.view<RecyclerView>(R.id.rvProList).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(textOf(first).contains("\u20B9 479"))
    }

    @Test
    fun filterAppliesTheTickedValuesAndClearResetsThem() {
        val list = openList()
        var filter = openFilter(list)
        tick(filter, "color", "Black")
        filter.view!!.findViewById<View>(R.id.btnApply).performClick()
        reload(list)
        // After Apply, the activity keeps the ticked colour as its filter parameter, and the
        // server returns only the two black products.
        assertEquals("Black", list.colorParam)
        assertEquals(setOf("1003", "1007"), ids().toSet())
        assertEquals(2, list.view<RecyclerView>(R.id.rvProList).adapter!!.itemCount)

        filter = openFilter(list)
        filter.view!!.findViewById<View>(R.id.btnClear).performClick()
        reload(list)
        // Clear empties the parameter and loads a fresh first page: 10 items, with more pages
        // still to come.
        assertEquals("", list.colorParam)
        assertEquals(10, ids().size)
        assertTrue(SearchResult.getPageCache().hasNext)
    }

    @Test
    fun filterWithNoMatchShowsTheEmptyView() {
        val list = openList()
        val filter = openFilter(list)
        tick(filter, "color", "Black")
        // Ticks in two different groups combine; no product matches both, so the empty view is
        // shown.
        tick(filter, "material", "Linen")
        filter.view!!.findViewById<View>(R.id.btnApply).performClick()
        reload(list)
        assertEquals(0, ids().size)
        assertEquals(View.VISIBLE, list.view<View>(R.id.llNothing).visibility)
    }

    @Test
    fun productDetailShowsTheProductItsSizesAndItsSizeGuide() {
        val detail = openProduct("1001")
        waitFor { Product.getInstance() != null }
        frames()
        // The views are named oddly: tvLocation shows the product name and tvProDes its brand.
        assertEquals("Crew neck tee", text(detail, R.id.tvLocation))
        assertEquals("Northwind", text(detail, R.id.tvProDes))
        assertEquals("\u20B9 799", text(detail, R.id.tvPrice))
        assertEquals("\u20B9 999", text(detail, R.id.tvOldPrice))
        // The discount follows from the two prices: (999 - 799) / 999 ≈ 20.02%, shown as 20% OFF.
        assertEquals("20% OFF", text(detail, R.id.tvDiscount))
        // Each attribute is a "Name : value" line, and the lines are joined with newlines.
        assertEquals("Colour : Blue\nMaterial : Cotton\nBrand : Northwind", text(detail, R.id.tvDetail))
        assertEquals(2, detail.view<ViewPager>(R.id.vpProductDetail).adapter!!.count)
        val sizes = detail.view<RecyclerView>(R.id.rvSize)
        assertEquals(3, sizes.adapter!!.itemCount)
        sizes.click(1, R.id.btnSize)
        // Tapping size 1 selects it alone, and the selection is stored on the Product instance.
        assertEquals(listOf(false, true, false), Product.getInstance().sizes.map { it.isSelected })

        detail.view<View>(R.id.tvCatTit2).performClick()
        frames()
        // The size-guide link opens a dialog tagged "size", titled with the chart's name and
        // listing its rows.
        val guide = (detail.supportFragmentManager.findFragmentByTag("size") as DialogFragment).view!!
        assertEquals("T-shirt sizes (inches)", guide.findViewById<TextView>(R.id.tvMall2).text.toString())
        assertEquals(2, guide.findViewById<RecyclerView>(R.id.rvSize).adapter!!.itemCount)

        SizeGuideDFragment().show(detail.supportFragmentManager, "table") // shown by nothing in the app, works when shown
        frames()
        // The first table row is the header, with one text cell per column.
        val row = (detail.supportFragmentManager.findFragmentByTag("table")!!.view!!.findViewById<TableLayout>(R.id.tlSize)).getChildAt(0) as TableRow
        assertEquals(listOf("Size", "Chest"), (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun buyNowAsksForTheDisclaimerAndAcceptOpensThePartnerLink() {
        val detail = openProduct("1001")
        waitFor { Product.getInstance() != null }
        detail.view<View>(R.id.btnBuyNow).performClick()
        // The disclaimer dialog is read straight after the click, with no wait, so it must be
        // shown synchronously.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(textOf(dialog.window!!.decorView).contains("Disclaimer"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        frames()
        // Accepting starts WebViewActivity with the product's partner link in the webUrl extra.
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://shop.example.com/product/1001", started.getStringExtra("webUrl"))
    }

    @Test
    fun detailHidesWhatTheProductLacksAndReportsErrors() {
        val plain = openProduct("5001") // a bag: no discount, no size chart
        waitFor { Product.getInstance() != null }
        // For a product without a discount or size chart, the old price, the discount badge and
        // the size-guide link are all hidden.
        for (id in listOf(R.id.tvOldPrice, R.id.tvDiscount, R.id.tvCatTit2)) assertEquals(View.GONE, plain.view<View>(id).visibility)

        openProduct("9999")
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        // An unknown product id brings up the connection error dialog, with the server's reason on
        // the next line.
        assertTrue(textOf(error.window!!.decorView).contains("Connection error.\nProduct not found"))

        User.getInstance().sessionId = "expired"
        openProduct("1001")
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { textOf(it.window!!.decorView).contains("Session Expired.") } == true }
    }
}
