/*
 * Exercises the account screens under Robolectric against the mall server: user details, profile
 * editing, orders, addresses, sign out and the assistance screens DetailActivity shows for each
 * key. Before each test, newUser signs in a new mobile number, loads that user and the first
 * location from the server into the static singletons, and clears the cached addresses, orders,
 * conveniences and info, so each screen fetches again. Data a test needs, such as an order and a
 * saved address, is made through the server's own endpoints by buyWithNewAddress before the screen
 * opens. Failure paths point the app at a dead port with offline, and screens are polled with
 * waitFor until replies are handled.
 */
package com.renrenex.inorbit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.EditText
import android.widget.ExpandableListView
import app.banner.Convenience
import app.config.AppConstants
import app.info.model.InfoItem
import app.model.address.Address
import app.order.Order
import app.state.User
import com.google.gson.Gson
import com.renrenex.inorbit.activity.DetailActivity
import com.renrenex.inorbit.activity.EditAddressActivity
import com.renrenex.inorbit.activity.MainActivity
import com.renrenex.inorbit.activity.SplashActivity
import com.renrenex.inorbit.activity.userdetail.EditProfileActivity
import com.renrenex.inorbit.activity.userdetail.UserDetailActivity
import com.renrenex.inorbit.model.location.LocationModel
import java.util.Calendar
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
import org.robolectric.shadows.ShadowToast

/** Jobs 30–40: my account, profile, orders, addresses, sign out and the assistance screens. */
@RunWith(RobolectricTestRunner::class)
class MyAccountTest : MallServerTest() {
    /**
     * Session of this test's user, reused for direct server calls through details.
     */
    private lateinit var session: String
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shared across the class, so each test signs in a new number and starts with no orders or
     * addresses.
     */
    companion object { var next = 0 }

    @Before
    fun newUser() {
        // %02d pads to two digits: the first test gets suffix 00 and the eleventh 10; past 99 the
        // number grows a digit.
        val mobile = "98765200" + String.format("%02d", next++)
        session = signIn(mobile)
        // The reply's details hold a user object; Gson maps it into the User that the screens
        // read.
        User.setInstance(Gson().fromJson(details("user/getUserDetails").getAsJsonObject().get("user"), User::class.java))
        // The first location's latitude and longitude end up in the navigation URI checked in
        // howToReachOpensMapsOrSaysItIsMissing.
        LocationModel.setLocation(Gson().fromJson(details("getLocation").asJsonArray[0], LocationModel::class.java))
        // Static caches are cleared so each screen requests its list again.
        Address.setAddresses(null); Order.setOrders(null); Convenience.setConveniences(null); InfoItem.setCache(null)
    }

    /**
     * extra is spliced into the JSON right after sessionId, so it must start with a comma, as in
     * buyWithNewAddress; the result is the reply's details element.
     */
    private fun details(path: String, extra: String = "") = post(path, """{"sessionId":"$session"$extra}""").get("details")

    /** Pays for a deal through the stand-in, saving a new address: the user then has one order and one address. */
    private fun buyWithNewAddress() {
        // Starts a payment for one unit of deal 101 with a new address marked to be saved, and
        // reads back its reference.
        val ref = details("location/initiatePayment", ""","dealId":"101","qnt":"1","newAddress":true,"saveAddress":true,"fname":"Asha","lname":"Rao",
            "address":"1 Hill Road","city":"Pune","state":"Maharashtra","pinCode":"411001","contactNo":"9876500000"""").asJsonObject.get("txnRefNo").asString
        // Completing the payment with that reference records the order.
        details("location/redirectRazorRespose", ""","txnRefNo":"$ref","razorpayPaymentId":"pay_1"""")
    }

    /**
     * Runs the activity up to resumed; the default intent carries no extras.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun detail(key: String) = open(DetailActivity::class.java, Intent(app, DetailActivity::class.java).putExtra(AppConstants.assistTypeKey, key))
    /** Opens the [key] screen against a server that never answers, and leaves it before the request fails. */
    private fun leaveBeforeTheAnswer(key: String) {
        // The port is bound but nothing accepts, so requests connect and then get no answer.
        val silent = java.net.ServerSocket(0)
        System.setProperty("mall.server", "http://127.0.0.1:${silent.localPort}")
        try {
            // The screen is torn down at once, while its request still waits.
            Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java).putExtra(AppConstants.assistTypeKey, key))
                .setup().pause().stop().destroy()
        } finally {
            // Closing the socket ends the pending call; finishRequests then waits for it, and
            // idling drops whatever it posted.
            silent.close()
            System.setProperty("mall.server", server.baseUrl())
        }
        finishRequests()
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun list(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)

    private fun row(activity: Activity, id: Int, position: Int): View {
        // Rows off screen have no holder, so the list scrolls first and waitFor lets the layout
        // pass run.
        list(activity, id).scrollToPosition(position)
        waitFor { list(activity, id).findViewHolderForAdapterPosition(position) != null }
        return list(activity, id).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * -1 while no adapter is set, so a wait on a count of 0 is not met early.
     */
    private fun rowCount(activity: Activity, id: Int) = list(activity, id).adapter?.itemCount ?: -1
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun dialogText() = textOf(dialog().window!!.decorView)
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    /**
     * Empty when the layout shows no error.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString().orEmpty()

    /**
     * Types into field id, taps continue and returns the error on layout til.
     */
    private fun continueWith(activity: Activity, id: Int, text: String, til: Int): String {
        type(activity, id, text)
        activity.findViewById<View>(R.id.btnContinue).performClick()
        return error(activity, til)
    }

    /** Lets [component] answer [filter], as an installed app would. */
    private fun install(component: ComponentName, filter: IntentFilter) {
        // The component must exist before a filter can be added to it; DEFAULT is added because
        // startActivity resolves implicit intents with that category.
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun accountShowsNameMobileAndMenu() {
        val account = open(UserDetailActivity::class.java)
        assertEquals("Asha Rao", account.findViewById<TextView>(R.id.tvUserDetailName).text.toString())
        assertEquals(User.getInstance().contactNo, account.findViewById<TextView>(R.id.tvUserDetailMobile).text.toString())
        // Menu rows 0 to 4 read by their visible text and joined by spaces.
        assertEquals("Profile Orders Address Contact us Sign out", (0..4).joinToString(" ") { textOf(row(account, R.id.rvUDMenu, it)) })
        // Row 0 opens profile editing with no key, and rows 1 to 3 open DetailActivity with their
        // key; row 4, sign out, has its own test.
        val targets = listOf(null, AppConstants.assistOrderKey, AppConstants.assistAddressKey, AppConstants.assistContactKey)
        targets.forEachIndexed { i, key ->
            row(account, R.id.rvUDMenu, i).performClick()
            val started = shadowOf(account).nextStartedActivity
            assertEquals(if (key == null) EditProfileActivity::class.java.name else DetailActivity::class.java.name, started.component!!.className)
            assertEquals(key, started.getStringExtra(AppConstants.assistTypeKey))
        }
    }

    @Test
    fun editProfileSavesClosesAndTheAccountNameFollows() {
        val account = open(UserDetailActivity::class.java)
        row(account, R.id.rvUDMenu, 0).performClick()
        // Robolectric only records the start, so the editor is opened by hand with that same
        // intent.
        val edit = open(EditProfileActivity::class.java, shadowOf(account).nextStartedActivity)
        assertEquals("asha@example.com", edit.findViewById<EditText>(R.id.etRegsiterEmail).text.toString())
        type(edit, R.id.etRegsiterFName, "Meera")
        type(edit, R.id.etRegsiterDob, "1990-01-05")
        edit.findViewById<View>(R.id.radioMale).performClick()
        edit.findViewById<View>(R.id.btnContinue).performClick()
        // Saving waits on the server; the editor finishes after the reply, and the account screen
        // then shows the new name.
        waitFor { edit.isFinishing }
        waitFor { account.findViewById<TextView>(R.id.tvUserDetailName).text.toString() == "Meera Rao" }
        // Reads the saved profile straight from the server to check first name, birth date and
        // gender.
        val saved = details("user/getUserDetails").asJsonObject.getAsJsonObject("user")
        assertEquals("Meera|1990-01-05|Male", saved.get("firstName").asString + "|" + saved.get("dob").asString + "|" + saved.get("gender").asString)
    }

    @Test
    fun editProfileChecksEachFieldAndLimitsTheBirthDate() {
        val edit = open(EditProfileActivity::class.java)
        // Each step empties one field and taps continue; the fields before it are refilled first,
        // so only that field can be at fault.
        assertEquals(AppConstants.fieldRequiredMessage, continueWith(edit, R.id.etRegsiterFName, "", R.id.tilFName))
        type(edit, R.id.etRegsiterFName, "Asha")
        assertEquals(AppConstants.fieldRequiredMessage, continueWith(edit, R.id.etRegsiterLName, "", R.id.tilLName))
        type(edit, R.id.etRegsiterLName, "Rao")
        assertEquals(AppConstants.invalidEmailMessage, continueWith(edit, R.id.etRegsiterEmail, "asha.example.com", R.id.tilRegsiterEmail))
        type(edit, R.id.etRegsiterEmail, "asha@example.com")
        assertEquals(AppConstants.fieldRequiredMessage, continueWith(edit, R.id.etRegsiterDob, "", R.id.tilRegsiterDob))

        edit.findViewById<View>(R.id.etRegsiterDob).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The maximum date is 18 years back from now; one minute of slack covers the time between
        // building the picker and this line.
        val limit = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }.timeInMillis
        assertTrue(Math.abs(picker.datePicker.maxDate - limit) < 60000)
        // Months count from 0, so 1990, 0, 5 shows as 1990-01-05.
        picker.updateDate(1990, 0, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { edit.findViewById<EditText>(R.id.etRegsiterDob).text.toString() == "1990-01-05" }
    }

    @Test
    fun ordersShowEachOrderOrTheEmptyView() {
        // With no server reachable, the screen shows the network error, hides the shimmer and
        // shows the empty view.
        offline {
            val failed = detail(AppConstants.assistOrderKey)
            waitFor { AppConstants.networkErrorMessage in textOf(failed.window.decorView) }
            assertEquals(View.GONE, failed.findViewById<View>(R.id.shimmer_view_container).visibility)
            assertEquals(View.VISIBLE, failed.findViewById<View>(R.id.llNothing).visibility)
        }
        // With the server up and no orders, the empty view shows too, under the title My Orders.
        val none = detail(AppConstants.assistOrderKey)
        waitFor { none.findViewById<View>(R.id.llNothing).visibility == View.VISIBLE }
        assertEquals("My Orders", none.supportActionBar!!.title)

        buyWithNewAddress()
        // The orders cached by the earlier screens are cleared so the new order is fetched.
        Order.setOrders(null)
        val orders = detail(AppConstants.assistOrderKey)
        waitFor { rowCount(orders, R.id.rvAddressList) == 1 }
        val text = textOf(row(orders, R.id.rvAddressList, 0))
        // Order id and code change per run, so the row is matched by pattern: ORD and digits, then
        // an eight-digit code.
        assertTrue(text, Regex("Lunch for two at Spice Route\nOrder id: ORD\\d+\n${AppConstants.rupeeSymbol} 499.0, Qty: 1\nE.code: \\d{8}").matches(text))
    }

    @Test
    fun addressesListTheSavedAddresses() {
        buyWithNewAddress()
        val addresses = detail(AppConstants.assistAddressKey)
        waitFor { rowCount(addresses, R.id.rvAddressList) == 1 }
        val text = textOf(row(addresses, R.id.rvAddressList, 0))
        // Only the start, with name, street, city and state, and the end, the contact number, are
        // checked.
        assertTrue(text, text.startsWith("Asha Rao\n1 Hill Road\nPune\nMaharashtra"))
        assertTrue(text.endsWith("9876500000"))
    }

    @Test
    fun editAddressSavesClosesAndTheListReloads() {
        buyWithNewAddress()
        val addresses = detail(AppConstants.assistAddressKey)
        waitFor { rowCount(addresses, R.id.rvAddressList) == 1 }
        // The edit button starts the editor, which is then opened by hand with that intent.
        row(addresses, R.id.rvAddressList, 0).findViewById<View>(R.id.ibtnEdit).performClick()
        val edit = open(EditAddressActivity::class.java, shadowOf(addresses).nextStartedActivity)
        assertEquals("411001", edit.findViewById<EditText>(R.id.etAddPin).text.toString())
        type(edit, R.id.etAddCity, "Mumbai")
        // The first save fails offline and leaves the editor open with the error; the second,
        // online, saves and closes it.
        offline {
            edit.findViewById<View>(R.id.btnContinue).performClick()
            waitFor { AppConstants.networkErrorMessage in textOf(edit.window.decorView) }
        }
        edit.findViewById<View>(R.id.btnContinue).performClick()
        waitFor { edit.isFinishing }
        // Back on the list there is still one row, now with the new city.
        waitFor { rowCount(addresses, R.id.rvAddressList) == 1 && textOf(row(addresses, R.id.rvAddressList, 0)).contains("Mumbai") }
        assertEquals("Mumbai", details("location/myAddress").asJsonArray[0].asJsonObject.get("city").asString)
    }

    @Test
    fun editAddressChecksEachField() {
        buyWithNewAddress()
        // The editor reads address index 0, passed as addressPost, from the static list, so the
        // list is loaded from the server first.
        Address.setAddresses(Gson().fromJson(details("location/myAddress"), Array<Address>::class.java).toCollection(ArrayList()))
        val edit = open(EditAddressActivity::class.java, Intent(app, EditAddressActivity::class.java).putExtra("addressPost", 0))
        assertEquals(AppConstants.fieldRequiredMessage, continueWith(edit, R.id.etAddFName, "", R.id.tilFName))
        type(edit, R.id.etAddFName, "Asha")
        // Six digits are too few for a mobile number, and five too few for a pin code.
        assertEquals(AppConstants.invalidMobileMessage, continueWith(edit, R.id.etAddContact, "987650", R.id.tilAddContact))
        type(edit, R.id.etAddContact, "9876500000")
        assertEquals(AppConstants.invalidPinCodeMessage, continueWith(edit, R.id.etAddPin, "41100", R.id.tilAddPin))
        type(edit, R.id.etAddPin, "411001")
        assertEquals(AppConstants.fieldRequiredMessage, continueWith(edit, R.id.etAddAddress, "", R.id.tilAddAddress))
        // A check failed, so the editor stays open.
        assertTrue(!edit.isFinishing)
    }

    @Test
    fun deleteAddressAsksThenRemovesTheRow() {
        buyWithNewAddress()
        val addresses = detail(AppConstants.assistAddressKey)
        waitFor { rowCount(addresses, R.id.rvAddressList) == 1 }
        row(addresses, R.id.rvAddressList, 0).findViewById<View>(R.id.ibtnDelete).performClick()
        // The delete button asks for confirmation first.
        assertTrue(dialogText().startsWith("Are you sure you want to delete this address?"))
        offline {
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Offline, the delete fails with a connection-error dialog holding the network message
            // and Cancel and Okay.
            waitFor { ShadowDialog.getLatestDialog() is AlertDialog && dialogText() == "Connection error.\n${AppConstants.networkErrorMessage}\nCancel\nOkay" }
        }
        row(addresses, R.id.rvAddressList, 0).findViewById<View>(R.id.ibtnDelete).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Online, the row goes, and the server's list is empty as well.
        waitFor { rowCount(addresses, R.id.rvAddressList) == 0 }
        assertEquals(0, details("location/myAddress").asJsonArray.size())
    }

    @Test
    fun signOutEndsTheSessionClearsThePrefsAndRestarts() {
        // A stored mall, so the test can see sign out clear it.
        app.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE).edit()
            .putBoolean(AppConstants.currentMallValidKey, true).putString(AppConstants.currentMallNameKey, "Northgate Mall").commit()
        // MainActivity is opened first, so that it is running when sign out is confirmed.
        val main = open(MainActivity::class.java)
        val account = open(UserDetailActivity::class.java)
        row(account, R.id.rvUDMenu, 4).performClick()
        assertEquals("Are you sure you want to logout?\nThis will clear your cart.\nNo\nYes", dialogText())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The receiver ends the process after the relaunch.
        assertTrue(exitCame { waitFor { main.isFinishing } })
        assertTrue(account.isFinishing && main.isFinishing)
        val relaunch = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, relaunch.component!!.className)
        // Only these three flags are checked, masked out of any others set.
        val newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        assertEquals(newClearedTask, relaunch.flags and newClearedTask)
        // Both preference files are empty afterwards.
        assertTrue(app.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).all.isEmpty())
        assertTrue(app.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE).all.isEmpty())
        // The server answers the old session with code F03, so the session was ended there too.
        assertEquals("F03", post("user/getUserDetails", """{"sessionId":"$session"}""").get("code").asString)
    }

    @Test
    fun contactRowsOpenTheEmailComposer() {
        // An installed app answering SENDTO with mailto lets contact rows start the composer.
        install(ComponentName("org.example.mail", "org.example.mail.Compose"), IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        val contact = detail(AppConstants.assistContactKey)
        assertEquals("Contact Us", contact.supportActionBar!!.title)
        // Six rows: row 0 starts nothing, and rows 1 to 5 each mail one address.
        assertEquals(6, rowCount(contact, R.id.rvSubDirectoryList))
        row(contact, R.id.rvSubDirectoryList, 0).performClick()
        assertEquals(null, shadowOf(contact).nextStartedActivity)
        val expected = listOf("talktous@mall.example", "partnerships@agency.example", "support@mall.example", "purchase@mall.example", "care.pune@northgate.example")
        expected.forEachIndexed { i, email ->
            row(contact, R.id.rvSubDirectoryList, i + 1).performClick()
            val mail = shadowOf(contact).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals(email, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        }
        // The last row also carries the mall's address block.
        assertTrue(textOf(row(contact, R.id.rvSubDirectoryList, 5)).startsWith("Northgate Mall Pune\nAddress:\n12 Nagar Road"))
    }

    @Test
    fun howToReachOpensMapsOrSaysItIsMissing() {
        // A mall marked valid, so MainActivity opens without asking for one.
        app.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE).edit().putBoolean(AppConstants.currentMallValidKey, true).commit()
        val main = open(MainActivity::class.java)
        val menu = main.findViewById<ExpandableListView>(R.id.eLVnavMenu)
        fun reach() {
            menu.expandGroup(6)
            // Child 1 of group 6 is how to reach; a null view is passed to the click.
            menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(6, 1)), 0)
            assertEquals("Open Google map?\nStart navigation\nCancel\nOkay", dialogText())
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Waiting for the dialog to close lets the toast or the start happen first.
            waitFor { !dialog().isShowing }
        }
        reach()
        // No maps app yet, so only the toast shows.
        assertEquals("Google map not found", ShadowToast.getTextOfLatestToast())
        // An activity in the maps package that handles google.navigation lets the second try start
        // it.
        install(ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"),
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("google.navigation") })
        reach()
        assertEquals("google.navigation:q=18.5621,73.9167&mode=d", shadowOf(main).nextStartedActivity.data.toString())
    }

    @Test
    fun mallInformationShowsHoursAddressAndInfo() {
        // Runs the screen once against a silent port before the real request below.
        leaveBeforeTheAnswer(AppConstants.assistMallInfoKey)
        val info = detail(AppConstants.assistMallInfoKey)
        // Two info rows are expected.
        waitFor { rowCount(info, R.id.rvMallInfo) == 2 }
        assertEquals("Mall Information", info.supportActionBar!!.title)
        // Hours and address show in the screen's text above the rows.
        assertTrue(textOf(info.window.decorView).contains("Open from Monday to Sunday\n 11 am. to 11 pm.\n12 Nagar Road, Pune 411014"))
        assertEquals("Food court\nLevel 3, open till 11 pm.", textOf(row(info, R.id.rvMallInfo, 1)))
    }

    @Test
    fun conveniencesAreListed() {
        // As for mall information, a first visit against a silent port.
        leaveBeforeTheAnswer(AppConstants.assistConviKey)
        val convi = detail(AppConstants.assistConviKey)
        // Three conveniences are expected, the first checked by its text.
        waitFor { rowCount(convi, R.id.rvConvi) == 3 }
        assertEquals("Convenience", convi.supportActionBar!!.title)
        assertEquals("Wheelchairs\nFree at every entrance desk.", textOf(row(convi, R.id.rvConvi, 0)))
    }

    @Test
    fun expiredSessionOnTheAddressesAsksToLogIn() {
        // A session the server does not know.
        User.getInstance().sessionId = "expired"
        detail(AppConstants.assistAddressKey)
        // The screen shows the expired-session dialog with a single Login button.
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals("Session Expired.\nPlease login.\nLogin", dialogText())
    }
}
