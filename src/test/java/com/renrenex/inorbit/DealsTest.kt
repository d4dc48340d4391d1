package com.renrenex.inorbit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.config.AppConstants
import app.state.User
import com.google.gson.JsonObject
import com.razorpay.Checkout
import com.renrenex.inorbit.activity.CartActivity
import com.renrenex.inorbit.activity.DetailActivity
import com.renrenex.inorbit.activity.OffersTabActivity
import com.renrenex.inorbit.activity.combo.AddAddressActivity
import com.renrenex.inorbit.activity.combo.SelectAddressActivity
import com.renrenex.inorbit.fragment.offers.ComboFragment
import com.renrenex.inorbit.model.combos.ComboModel
import com.renrenex.inorbit.model.location.LocationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 20–29: deals and combos, the cart, checkout and payment. */
@RunWith(RobolectricTestRunner::class)
class DealsTest : MallServerTest() {

    private lateinit var session: String

    /** A new user signed in at the stand-in, with Northgate Mall (id 1, deals 101–103) as the current mall. */
    private fun newUser(mobile: String) {
        session = signIn(mobile)
        User.setInstance(User().apply {
            sessionId = session; firstName = "Asha"; lastName = "Rao"; contactNo = mobile; email = "asha@example.com"
        })
        User.setTotalCount(0)
        LocationModel.getInstance().locationId = 1
        ComboModel.setCombos(null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun started(from: Activity): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    private fun list(activity: Activity, id: Int, size: Int): RecyclerView {
        val rv = activity.findViewById<RecyclerView>(id)
        waitFor { rv.adapter?.itemCount == size && rv.childCount > 0 }
        return rv
    }

    /** The row at [position], scrolled into view. */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        waitFor { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun click(view: View, id: Int) = view.findViewById<View>(id).performClick()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun dialogText(): String = textOf(ShadowDialog.getLatestDialog().window!!.decorView)

    private fun addToCart(dealId: Int) = post("location/addToCart", """{"sessionId":"$session","locationId":"1","dealId":$dealId}""")

    private fun serverCart() = post("location/cartList", """{"sessionId":"$session"}""").getAsJsonObject("details").getAsJsonArray("cartList")

    private fun serverOrders() = post("location/getOrders", """{"sessionId":"$session"}""").getAsJsonArray("details")

    /** Pays for deal 102 at the stand-in with a saved new address, so the user has one saved address. */
    private fun saveAnAddress() {
        val txn = post("location/initiatePayment", """{"sessionId":"$session","dealId":102,"fname":"Asha","lname":"Rao",
            "city":"Pune","pinCode":"411014","state":"MH","contactNo":"9876543210","address":"7 Lake View","qnt":"1",
            "amount":"350.0","newAddress":true,"addressId":"","saveAddress":true}""")
        val ref = txn.getAsJsonObject("details").get("txnRefNo").asString
        post("location/redirectRazorRespose", """{"sessionId":"$session","txnRefNo":"$ref","razorpayPaymentId":"pay_setup"}""")
    }

    private fun combos(): Pair<OffersTabActivity, RecyclerView> {
        val offers = open(OffersTabActivity::class.java)
        return offers to list(offers, R.id.rvProList, 3)
    }

    /** Runs [action] while the server can't be reached: the screen's loader closes and the network message shows. */
    private fun failsOffline(screen: Activity, action: () -> Unit) = offline {
        action()
        val loader = ShadowDialog.getLatestDialog()
        waitFor { !loader.isShowing && AppConstants.networkErrorMessage in textOf(screen.window.decorView) }
    }

    /** The checkout opens for the transaction; then the test stands for the gateway's confirmation. */
    private fun confirmPayment(screen: Activity, listener: com.razorpay.PaymentResultListener, amount: String) {
        val checkout = started(screen)
        assertEquals("com.razorpay.CheckoutActivity", checkout.component!!.className)
        assertEquals(amount, JSONObject(checkout.getStringExtra("OPTIONS")).getString("amount"))
        failsOffline(screen) { listener.onPaymentSuccess("pay_test_0") }
        listener.onPaymentSuccess("pay_test_1")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && "Payment Successful." in dialogText() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val orders = started(screen)
        assertEquals(DetailActivity::class.java.name, orders.component!!.className)
        assertEquals(AppConstants.assistOrderKey, orders.getStringExtra(AppConstants.assistTypeKey))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun dealsShowAsCardsOnTheCombosTab() {
        newUser("9876560001")
        val (offers, rv) = combos()
        val card = textOf(row(rv, 0))
        assertTrue(card, card.startsWith("Lunch for two at Spice Route"))
        assertTrue(card, "${AppConstants.rupeeSymbol} 499.0" in card && "Valid till: 31-12-2030" in card)
        assertEquals("Combos", textOf(offers.findViewById(R.id.mtTabs)).lines()[1])
    }

    @Test
    fun combosThatFailToLoadStopTheShimmerAndShowTheEmptyView() {
        newUser("9876560012")
        LocationModel.getInstance().locationId = 99
        val offers = open(OffersTabActivity::class.java)
        fun combos() = offers.supportFragmentManager.fragments.firstOrNull { it is ComboFragment }?.view
        waitFor { combos()?.findViewById<View>(R.id.llNothing)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, combos()!!.findViewById<View>(R.id.shimmer_view_container).visibility)
    }

    /** The stand-in is held until the screen is gone, so the error and the session answer reach a detached fragment. */
    @Test
    fun combosAnsweredAfterTheScreenClosesAreDropped() {
        newUser("9876560013")
        for (cause in listOf({ LocationModel.getInstance().locationId = 99 }, { User.getInstance().sessionId = "gone" })) {
            cause()
            synchronized(server) {
                val offers = Robolectric.buildActivity(OffersTabActivity::class.java).setup()
                waitFor { offers.get().supportFragmentManager.fragments.any { it is ComboFragment && it.view != null } }
                offers.pause().stop().destroy()
            }
            finishRequests()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun termsShowHowToUseAndThingsToRemember() {
        newUser("9876560002")
        val (_, rv) = combos()
        click(row(rv, 1), R.id.btnTnC)
        val terms = dialogText()
        assertTrue(terms, "How to use this offer\nBook a lane with the e-code." in terms)
        assertTrue(terms, "Things to remember\nShoes included." in terms)
    }

    @Test
    fun addToCartToastsAndCountsOnTheBadge() {
        newUser("9876560003")
        val (offers, rv) = combos()
        click(row(rv, 0), R.id.btnAddtoCart)
        toast("Item added to cart.")
        assertEquals("1", offers.cartBadge!!.text.toString())
        ShadowToast.reset()
        click(row(rv, 0), R.id.btnAddtoCart)
        toast("Item added to cart.")
        assertEquals("2", offers.cartBadge!!.text.toString())
        assertEquals(2, serverCart()[0].asJsonObject.get("quantity").asInt)
    }

    @Test
    fun buyNowOpensAddAddressOrSelectAddress() {
        newUser("9876560004")
        val (offers, rv) = combos()
        click(row(rv, 2), R.id.btnBuyNow)
        val add = started(offers)
        assertEquals(AddAddressActivity::class.java.name, add.component!!.className)
        assertEquals(1, add.getIntExtra("initType", 0))

        saveAnAddress()
        click(row(rv, 2), R.id.btnBuyNow)
        val select = started(offers)
        assertEquals(SelectAddressActivity::class.java.name, select.component!!.className)
        val addresses = list(open(SelectAddressActivity::class.java, select), R.id.rvAddress, 1)
        assertTrue("7 Lake View" in textOf(row(addresses, 0)))
    }

    @Test
    fun onlyTheChosenAddressIsHighlightedWhileScrolling() {
        newUser("9876560014")
        repeat(6) { saveAnAddress() }
        val (offers, rv) = combos()
        click(row(rv, 0), R.id.btnBuyNow)
        val addresses = list(open(SelectAddressActivity::class.java, started(offers)), R.id.rvAddress, 6)
        val selected = ContextCompat.getColor(offers, R.color.selected)
        assertEquals(selected, (row(addresses, 0).background as ColorDrawable).color)
        for (p in 1..5) assertFalse("row $p", (row(addresses, p).background as? ColorDrawable)?.color == selected)
    }

    @Test
    fun cartListsItemsWithTotalsOrTheEmptyView() {
        newUser("9876560005")
        val empty = open(CartActivity::class.java)
        waitFor { empty.findViewById<View>(R.id.llNothing).visibility == View.VISIBLE }
        assertEquals("Total items: 0", text(empty, R.id.tvItems))
        click(empty.window.decorView, R.id.btnProceed)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(empty).nextStartedActivity)

        addToCart(101); addToCart(101); addToCart(102)
        val cart = open(CartActivity::class.java)
        val rv = list(cart, R.id.rvCart, 2)
        assertTrue(textOf(row(rv, 0)).contains("Price: ${AppConstants.rupeeSymbol} 499.0, Qty: 2"))
        assertEquals("Total: ${AppConstants.rupeeSymbol} 1348.0", text(cart, R.id.tvTotalPrice))
        assertEquals("Total items: 3", text(cart, R.id.tvItems))
    }

    @Test
    fun deleteRemovesTheRowAndUpdatesTotalsAndBadgeCount() {
        newUser("9876560006")
        addToCart(101); addToCart(102)
        val cart = open(CartActivity::class.java)
        val rv = list(cart, R.id.rvCart, 2)
        click(row(rv, 0), R.id.ibtnDelete)
        toast("Removed From Cart")
        list(cart, R.id.rvCart, 1)
        assertEquals("Total items: 1", text(cart, R.id.tvItems))
        assertEquals("Total: ${AppConstants.rupeeSymbol} 350.0", text(cart, R.id.tvTotalPrice))
        assertEquals(1, User.getTotalCount())
        assertEquals(1, serverCart().size())
    }

    @Test
    fun quantityButtonsChangeTotalsWithinOneToTen() {
        newUser("9876560007")
        addToCart(102)
        val cart = open(CartActivity::class.java)
        val rv = list(cart, R.id.rvCart, 1)
        click(row(rv, 0), R.id.btnDcr)
        toast("Items can't be less than 1")
        for (i in 2..10) { click(row(rv, 0), R.id.btnInc); shadowOf(android.os.Looper.getMainLooper()).idle() }
        assertEquals("Total items: 10", text(cart, R.id.tvItems))
        assertEquals("Total: ${AppConstants.rupeeSymbol} 3500.0", text(cart, R.id.tvTotalPrice))
        ShadowToast.reset()
        click(row(rv, 0), R.id.btnInc)
        toast("Items can't be more than 10")
        click(row(rv, 0), R.id.btnDcr)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Total items: 9", text(cart, R.id.tvItems))
        assertTrue(textOf(row(rv, 0)).contains("Qty: 9"))
    }

    @Test
    fun proceedOpensTheAddressScreensForTheCart() {
        newUser("9876560008")
        addToCart(103)
        val cart = open(CartActivity::class.java)
        list(cart, R.id.rvCart, 1)
        click(cart.window.decorView, R.id.btnProceed)
        val add = started(cart)
        assertEquals(AddAddressActivity::class.java.name, add.component!!.className)
        assertEquals(2, add.getIntExtra("initType", 0))
        saveAnAddress()
        click(cart.window.decorView, R.id.btnProceed)
        assertEquals(SelectAddressActivity::class.java.name, started(cart).component!!.className)
    }

    @Test
    fun payForADealWithASavedAddressThenTheErrorPath() {
        newUser("9876560009")
        saveAnAddress()
        val (offers, rv) = combos()
        click(row(rv, 0), R.id.btnBuyNow)
        val select = open(SelectAddressActivity::class.java, started(offers))
        list(select, R.id.rvAddress, 1)
        failsOffline(select) { click(select.window.decorView, R.id.btnContinue) }
        click(select.window.decorView, R.id.btnContinue)
        waitFor { shadowOf(select).peekNextStartedActivity()?.component?.className == "com.razorpay.CheckoutActivity" }
        select.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user")
        waitFor { "Payment cancelled by user" in textOf(select.window.decorView).lines() }
        assertEquals(1, serverOrders().size())

        confirmPayment(select, select, "49900")
        val orders = serverOrders()
        assertEquals(2, orders.size())
        assertEquals("Lunch for two at Spice Route", orders[0].asJsonObject.get("name").asString)
    }

    @Test
    fun addressFormChecksEachFieldInOrder() {
        newUser("9876560010")
        val form = open(AddAddressActivity::class.java)
        fun error(id: Int) = form.findViewById<TextInputLayout>(id).error?.toString().orEmpty()
        fun type(id: Int, s: String) = form.findViewById<EditText>(id).setText(s)
        assertEquals("9876560010", text(form, R.id.etAddContact))
        type(R.id.etAddFName, "")
        click(form.window.decorView, R.id.btnContinue)
        assertEquals(AppConstants.fieldRequiredMessage, error(R.id.tilFName))
        type(R.id.etAddFName, "Asha")
        assertEquals("", error(R.id.tilFName))
        type(R.id.etAddContact, "98765")
        click(form.window.decorView, R.id.btnContinue)
        assertEquals(AppConstants.invalidMobileMessage, error(R.id.tilAddContact))
        type(R.id.etAddContact, "9876560010")
        type(R.id.etAddPin, "4110")
        click(form.window.decorView, R.id.btnContinue)
        assertEquals(AppConstants.invalidPinCodeMessage, error(R.id.tilAddPin))
        type(R.id.etAddPin, "411014")
        click(form.window.decorView, R.id.btnContinue)
        assertEquals(AppConstants.fieldRequiredMessage, error(R.id.tilAddCity))
        assertEquals("", error(R.id.tilAddPin))
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** The whole path: two deals in the cart, one removed, checkout with a new address, the order in My Orders. */
    @Test
    fun newUserBuysTheCartWithANewAddressAndFindsTheOrder() {
        newUser("9876560011")
        val (offers, rv) = combos()
        click(row(rv, 0), R.id.btnAddtoCart); toast("Item added to cart.")
        ShadowToast.reset()
        click(row(rv, 1), R.id.btnAddtoCart); toast("Item added to cart.")
        offers.cartBadge!!.parent.let { (it as View).performClick() }
        val cart = open(CartActivity::class.java, started(offers).also {
            assertEquals(CartActivity::class.java.name, it.component!!.className)
        })
        click(row(list(cart, R.id.rvCart, 2), 0), R.id.ibtnDelete)
        toast("Removed From Cart")
        assertEquals("1", offers.cartBadge!!.text.toString())
        click(row(list(cart, R.id.rvCart, 1), 0), R.id.btnInc)
        click(cart.window.decorView, R.id.btnProceed)

        val form = open(AddAddressActivity::class.java, started(cart))
        for ((id, s) in listOf(R.id.etAddPin to "411014", R.id.etAddCity to "Pune", R.id.etAddState to "MH",
                R.id.etAddAddress to "12 Hill Road")) form.findViewById<EditText>(id).setText(s)
        click(form.window.decorView, R.id.cbSave)
        failsOffline(form) { click(form.window.decorView, R.id.btnContinue) }
        click(form.window.decorView, R.id.btnContinue)
        assertTrue(serverOrders().size() == 0)
        confirmPayment(form, form, "70000")

        assertTrue(cart.isFinishing)
        assertEquals(0, User.getTotalCount())
        assertEquals("0", serverCart().size().toString())
        val myOrders = open(DetailActivity::class.java, Intent().putExtra(AppConstants.assistTypeKey, AppConstants.assistOrderKey))
        waitFor { "Two hours of bowling" in textOf(myOrders.window.decorView) }
        assertEquals("2", serverOrders()[0].asJsonObject.get("qty").asString)
        assertFalse("Lunch for two at Spice Route" in textOf(myOrders.window.decorView))
        val saved = post("location/myAddress", """{"sessionId":"$session"}""").getAsJsonArray("details")
        assertEquals("12 Hill Road", (saved[0] as JsonObject).get("address").asString)
    }
}
