package com.renrenex.inorbit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.renrenex.inorbit.activity.SplashActivity
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command's host part (README, "Start"): launches the launcher activity against the mall
 * server's stand-in, opens each activity that the front one starts, runs the main looper until the
 * screen settles, and prints the activity in front with its visible text (a PNG of it where Robolectric
 * draws natively). Not a test: run by `mvn -B test -Dstart` only.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : MallServerTest() {

    @Test
    fun start() {
        var front: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var quiet = 0
        while (quiet < 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val next = shadowOf(front).nextStartedActivity
            if (next != null && next.component != null) {
                val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                front = Robolectric.buildActivity(type, next).setup().get()
                quiet = 0
            } else quiet++
        }
        println("Front activity: " + front.javaClass.name)
        println("Visible text:\n" + textOf(front.window.decorView))
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val view = front.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target").mkdirs()
            FileOutputStream("target/start-screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/start-screen.png")
        }
    }
}
