/*
 * Robolectric tests of the SplashActivity start path: where the app goes based on stored session,
 * stored mall, network state and server answer. Each test first sets up state, by signing in or
 * writing shared preferences, and then launches the splash, whose delayed work runs while the main
 * looper is idled. The outcome is read from the intent Robolectric recorded as started and from
 * the finishing flag. Preferences are written with commit so that they are on disk before the
 * splash reads them.
 */
package com.renrenex.inorbit

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.support.v7.app.AlertDialog
import app.config.AppConstants
import com.renrenex.inorbit.activity.LoginActivity
import com.renrenex.inorbit.activity.MainActivity
import com.renrenex.inorbit.activity.SplashActivity
import com.renrenex.inorbit.model.location.LocationModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 1: start the app / resume a session. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest : MallServerTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun launchSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Two seconds of looper time let the splash's delayed start run; tests that wait on a
        // server answer still call waitFor afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        return splash
    }

    private fun storeMall(id: Long) {
        // commit is synchronous, so the stored mall is visible to the splash launched next; the
        // validity flag and the id are written together.
        context.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE).edit()
            .putBoolean(AppConstants.currentMallValidKey, true).putLong(AppConstants.currentMallIdKey, id).commit()
    }

    @Test
    fun freshStartOpensLogin() {
        // With no session stored, the splash goes straight to login and finishes itself.
        val splash = launchSplash()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storedSessionAndMallLoadTheMallThenOpenMain() {
        signIn("9876500001")
        storeMall(2)
        val splash = launchSplash()
        waitFor { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The stored mall id is loaded into the LocationModel singleton before MainActivity opens.
        assertEquals(2, LocationModel.getInstance().locationId)
    }

    @Test
    fun noNetworkShowsRetryThatChecksAgain() {
        signIn("9876500002")
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so it can be restored; setting null makes the device
        // report no active network.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launchSplash()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(textOf(dialog.window!!.decorView).contains("Connection error."))
        // The splash stays open behind the dialog, waiting for the user to retry.
        assertFalse(splash.isFinishing)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Retry checks the network again; now that it is restored, the start goes on to
        // MainActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitFor { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun serverErrorClearsBothPreferenceFilesAndOpensLogin() {
        // A session the server doesn't know makes the start request fail on the server side.
        context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit()
            .putString(AppConstants.userSessionKey, "unknown-session").putBoolean(AppConstants.userIsValidKey, true).commit()
        storeMall(1)
        val splash = launchSplash()
        waitFor { splash.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // That failure empties both the user preferences and the stored mall before opening login.
        assertTrue(context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).all.isEmpty())
        assertTrue(context.getSharedPreferences(AppConstants.currentMallKey, Context.MODE_PRIVATE).all.isEmpty())

        // A request that can't reach the server takes the same way out instead of waiting for ever.
        signIn("9876500003")
        offline {
            val again = launchSplash()
            waitFor { again.isFinishing }
            assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        }
    }
}
