/*
 * Drives the sign-in, one-time-code, registration and terms screens under Robolectric against the
 * server fixture of MallServerTest, reading codes and sessions back through server.lastOtp and
 * server.sessionOf. Robolectric records started activities instead of launching them. So each step
 * captures the intent a screen starts (started) and builds the next screen from it (open), and
 * requestCode chains Login into the code screen this way. Results are checked through field
 * errors, snackbar text, started intents, finishing state and the app's shared preferences.
 */
package com.renrenex.inorbit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.design.widget.TextInputLayout
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.config.AppConstants
import app.state.User
import com.renrenex.inorbit.activity.LoginActivity
import com.renrenex.inorbit.activity.MainActivity
import com.renrenex.inorbit.activity.OTPVerificationActivity
import com.renrenex.inorbit.activity.RegisterActivity
import com.renrenex.inorbit.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 2–6: request a one-time code, verify it, resend it, register, read the terms. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : MallServerTest() {

    /**
     * A getter, so each read fetches the preferences of the application the current test runs
     * under.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The intent of the activity that [from] starts once the server's answer is handled. */
    private fun started(from: Activity): Intent {
        // Peeking waits without consuming; the following call then removes the intent, so each
        // started screen is read once.
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** Waits until [expected] shows as a whole line of the screen (a snackbar's text). */
    private fun snackbarText(activity: Activity, expected: String) =
        waitFor { expected in textOf(activity.window.decorView).lines() }

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Empty string when no error is set, so tests can assert that an earlier error was cleared.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString().orEmpty()

    /** Login → Continue with [mobile]; returns the code screen as the intent that Login started opens it. */
    private fun requestCode(mobile: String): OTPVerificationActivity {
        val login = open(LoginActivity::class.java)
        type(login, R.id.etLoginMobile, mobile)
        click(login, R.id.btnContinue)
        val intent = started(login)
        assertEquals(OTPVerificationActivity::class.java.name, intent.component!!.className)
        // Login finishes itself after starting the code screen.
        assertTrue(login.isFinishing)
        return open(OTPVerificationActivity::class.java, intent)
    }

    private fun boxes(otp: OTPVerificationActivity) =
        listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4, R.id.etOtp5, R.id.etOtp6).map { otp.findViewById<EditText>(it) }

    /** Types [code] one digit at a time into the focused box, as a user does while the boxes move on. */
    private fun enterCode(otp: OTPVerificationActivity, code: String) {
        // single fails the test unless exactly one box has focus, so this also checks that focus
        // moves on to the next box after each digit.
        for (digit in code) boxes(otp).single { it.isFocused }.setText(digit.toString())
    }

    @Test
    fun requestCodeOpensTheCodeScreenForTheNumber() {
        val otp = requestCode("9876510001")
        assertEquals("9876510001", otp.intent.getStringExtra("MobileNo"))
        // The code the server keeps for the number is six digits, matching the six boxes.
        assertTrue(server.lastOtp("9876510001")!!.matches(Regex("\\d{6}")))
        assertTrue(otp.findViewById<TextView>(R.id.tvTitle).text.contains("9876510001"))
    }

    @Test
    fun loginChecksTheNumberAndShowsTheServerMessage() {
        val login = open(LoginActivity::class.java)
        click(login, R.id.btnContinue)
        // An empty number is rejected on the screen first; six digits are then rejected as
        // invalid, and no code reaches the server.
        assertEquals(AppConstants.fieldRequiredMessage, error(login, R.id.tilLoginMobile))
        type(login, R.id.etLoginMobile, "987651")
        click(login, R.id.btnContinue)
        assertEquals(AppConstants.invalidMobileMessage, error(login, R.id.tilLoginMobile))
        assertNull(server.lastOtp("987651"))

        // Ten characters pass the screen's length check; the server refuses them with its own message.
        type(login, R.id.etLoginMobile, "98765-1000")
        click(login, R.id.btnContinue)
        snackbarText(login, "Invalid mobile number")
        assertEquals("", error(login, R.id.tilLoginMobile))
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun knownUserIsSignedInAndOpensMain() {
        signIn("9876510002")
        // Clearing the stored preferences after signIn makes the later assertions read only what
        // this login writes.
        prefs.edit().clear().commit()
        val otp = requestCode("9876510002")
        enterCode(otp, server.lastOtp("9876510002")!!)
        val intent = started(otp)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(otp.isFinishing)
        assertEquals(server.sessionOf("9876510002"), prefs.getString(AppConstants.userSessionKey, null))
        assertTrue(prefs.getBoolean(AppConstants.userIsValidKey, false))
    }

    @Test
    fun newUserVerifiesRegistersAndOpensMain() {
        val otp = requestCode("9876510003")
        enterCode(otp, server.lastOtp("9876510003")!!)
        val toRegister = started(otp)
        assertEquals(RegisterActivity::class.java.name, toRegister.component!!.className)
        assertEquals("9876510003", toRegister.getStringExtra("MobileToReg"))
        // Not yet valid: the number verified a code but has no account until registration
        // succeeds.
        assertFalse(prefs.getBoolean(AppConstants.userIsValidKey, false))

        val register = open(RegisterActivity::class.java, toRegister)
        type(register, R.id.etRegsiterFName, "Asha")
        type(register, R.id.etRegsiterLName, "Rao")
        type(register, R.id.etRegsiterEmail, "asha@example.com")
        register.findViewById<RadioButton>(R.id.radioMale).performClick()
        click(register, R.id.btnContinue)
        val toMain = started(register)
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        val session = server.sessionOf("9876510003")
        assertEquals(session, prefs.getString(AppConstants.userSessionKey, null))
        assertTrue(prefs.getBoolean(AppConstants.userIsValidKey, false))
        assertEquals("Asha", User.getInstance().firstName)
    }

    @Test
    fun wrongCodeShowsTheServerMessageAndAnIncompleteCodeSendsNothing() {
        val otp = requestCode("9876510004")
        val code = server.lastOtp("9876510004")!!
        // Each digit is raised by one modulo 10, so every position differs from the real code: 905
        // becomes 016.
        val wrong = code.map { ((it - '0' + 1) % 10).toString() }.joinToString("")
        enterCode(otp, wrong)
        snackbarText(otp, "Invalid OTP")
        assertNull(shadowOf(otp).nextStartedActivity)
        // A wrong entry does not make the server issue a new code.
        assertEquals(code, server.lastOtp("9876510004"))

        // Emptying a box moves back; the sixth box with an earlier one empty sends nothing.
        val boxes = boxes(otp)
        boxes[3].setText("")
        assertTrue(boxes[2].hasFocus())
        boxes[5].setText("")
        // No new dialog after the sixth digit is how the test tells that no request went out.
        val dialogs = ShadowDialog.getShownDialogs().size
        boxes[5].setText(code.last().toString())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun resendSendsANewCodeAndSaysSo() {
        val otp = requestCode("9876510005")
        val first = server.lastOtp("9876510005")
        click(otp, R.id.btnResendCOde)
        snackbarText(otp, "OTP code successfully sent to 9876510005")
        assertNotEquals(first, server.lastOtp("9876510005"))
    }

    @Test
    fun registerChecksEachFieldInTurnAndShowsTheServerMessage() {
        val register = open(RegisterActivity::class.java, Intent().putExtra("MobileToReg", "9876510006"))
        click(register, R.id.btnContinue)
        // Each click reports only the first empty or invalid field, and filling it clears its
        // error before the next field is flagged.
        assertEquals(AppConstants.fieldRequiredMessage, error(register, R.id.tilFName))
        type(register, R.id.etRegsiterFName, "Asha")
        click(register, R.id.btnContinue)
        assertEquals("", error(register, R.id.tilFName))
        assertEquals(AppConstants.fieldRequiredMessage, error(register, R.id.tilLName))
        type(register, R.id.etRegsiterLName, "Rao")
        click(register, R.id.btnContinue)
        assertEquals(AppConstants.fieldRequiredMessage, error(register, R.id.tilRegsiterEmail))
        type(register, R.id.etRegsiterEmail, "asha@example")
        click(register, R.id.btnContinue)
        // The first address is refused by the screen's email check; the second one passes it.
        assertEquals(AppConstants.invalidEmailMessage, error(register, R.id.tilRegsiterEmail))
        type(register, R.id.etRegsiterEmail, "asha@example.com")
        click(register, R.id.btnContinue)
        // A missing gender is reported by snackbar, not by a field error.
        snackbarText(register, AppConstants.selectGenderMessage)

        // A number that never verified a code is refused by the server; its message shows.
        register.findViewById<RadioButton>(R.id.radioMale).performClick()
        click(register, R.id.btnContinue)
        snackbarText(register, "Mobile number not verified")
        assertNull(shadowOf(register).nextStartedActivity)
        assertFalse(prefs.getBoolean(AppConstants.userIsValidKey, false))
    }

    @Test
    fun termsOpenTheTermsPage() {
        val register = open(RegisterActivity::class.java, Intent().putExtra("MobileToReg", "9876510007"))
        click(register, R.id.btnTnC)
        // Read without waiting: the terms page is started during the click itself, with no server
        // answer involved.
        val intent = shadowOf(register).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val web = open(WebViewActivity::class.java, intent)
        // Checks the address the page's WebView loaded last.
        assertEquals("https://www.shopping-mall.example/term-of-use", shadowOf(web.findViewById<WebView>(R.id.wvMain)).lastLoadedUrl)
    }
}
