package com.renrenex.inorbit

import android.content.Context
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.callback.RetrofitClient
import app.config.AppConstants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import mallserver.MallServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** One stand-in mall server per test class; the app reaches it through the `mall.server` setting. */
abstract class MallServerTest {
    companion object {
        lateinit var server: MallServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = MallServer.start(0)
            System.setProperty("mall.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("mall.server")
        }
    }

    /** The support library's broadcast manager is a static that outlives each test's application: start a new one. */
    @Before
    fun newBroadcastManager() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * A request still running when a test ends would hand its answer to the next test's looper, to a
     * screen that is gone: let it finish now, so that its answer is dropped with this test's looper.
     */
    @After
    fun finishRequests() {
        val dispatcher = (RetrofitClient.getClient().callFactory() as OkHttpClient).dispatcher()
        val deadline = System.currentTimeMillis() + 10000
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    /** Runs the main looper until [done] holds (a server answer has been handled), or fails after [ms]. */
    fun waitFor(ms: Long = 10000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > deadline) fail("timed out")
            Thread.sleep(10)
        }
    }

    /** Every visible text under [view], joined by new lines. */
    fun textOf(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is TextView -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).map { textOf(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString("\n")
        else -> ""
    }

    /** Runs [block] with the app pointed at a port where nothing listens, so that its requests fail in transport. */
    fun offline(block: () -> Unit) {
        System.setProperty("mall.server", "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort })
        try { block() } finally { System.setProperty("mall.server", server.baseUrl()) }
    }

    /** Runs [block], in which the app ends its process, with that exit held off so that the test can look; tells whether the exit came. */
    fun exitCame(block: () -> Unit): Boolean {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        val exit = try { block(); null } catch (e: Throwable) { e } finally { System.setSecurityManager(null) }
        return generateSequence(exit) { it.cause }.any { it is SecurityException && it.message == "exit" }
    }

    /** Posts [body] to the stand-in's endpoint [path] and returns the reply's envelope. */
    fun post(path: String, body: String): JsonObject {
        val connection = URL(server.baseUrl() + "/Api/v1/User/Android/en/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { JsonParser().parse(it.reader()).asJsonObject }
    }

    /** Signs [mobile] in at the stand-in (registering it the first time) and stores the session as the code screen does. */
    fun signIn(mobile: String): String {
        post("login/otp", """{"contactNo":"$mobile"}""")
        val verified = post("login/otpVerify", """{"contactNo":"$mobile","key":"${server.lastOtp(mobile)}"}""")
        if (!verified.getAsJsonObject("details").get("isRegister").asBoolean)
            post("register/process", """{"firstName":"Asha","lastName":"Rao","email":"asha@example.com","contactNo":"$mobile","gender":"Female"}""")
        val session = server.sessionOf(mobile)
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).edit()
            .putString(AppConstants.userSessionKey, session).putBoolean(AppConstants.userIsValidKey, true).commit()
        return session
    }
}
