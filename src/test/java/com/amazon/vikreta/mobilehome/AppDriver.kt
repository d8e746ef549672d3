package com.amazon.vikreta.mobilehome

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import cloudwatchlogs.CloudWatchLogsServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

/**
 * Runs the app as it starts under Robolectric: the backend and CloudWatch Logs replacements on
 * loopback, then the launcher activity and every activity the app starts after it.
 */
class AppDriver(dataFile: Path? = null) : AutoCloseable {
    private val backend: Backend = Backend.startForApp(dataFile)
    private val logs = CloudWatchLogsServer(0, Files.createTempDirectory("cloudwatch").toFile())
        .also { it.start(); System.setProperty("switchyard.logging.endpoint", it.endpoint) }
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The activity on top: the last one started that is not finishing. */
    val current: Activity
        get() = controllers.map { it.get() }.last { !it.isFinishing && !it.isDestroyed }

    /** Starts the app from the launcher, location allowed, and lets the splash pass. */
    fun launchPastSplash(): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return launch().also { advance(SPLASH_MILLIS) }
    }

    /** Picks the country on the first start and waits for Home and its list. */
    fun signIn(country: String = "India"): Activity {
        launchPastSplash()
        waitFor("the country list") { country in texts() }
        tap(country)
        return waitForHome()
    }

    /**
     * Waits until the start screen has signed the user out and lets its splash pass. The sign-out
     * runs on an io thread; the start screen clears the stored user data and schedules the splash
     * only when it is done, so the clock may move on only then.
     */
    fun passLogout() {
        val userData = RuntimeEnvironment.getApplication().getSharedPreferences("com.amazon.vikreta.userdata", Context.MODE_PRIVATE)
        waitFor("the logout") { userData.all.isEmpty() }
        advance(SPLASH_MILLIS)
    }

    fun waitForHome(): Activity {
        waitFor("Home") { followStarted(); current.javaClass.simpleName == "HomeActivity" }
        waitFor("the Home list") { homeEntries().isNotEmpty() }
        return current
    }

    /** The entries shown in the Home list. */
    fun homeEntries(): List<String> =
        current.findViewById<ViewGroup>(R.id.dashboard_activity_list)?.let { texts(it) } ?: emptyList()

    /** Starts the activity the manifest names as the launcher. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent)
        controllers += controller
        controller.setup()
        idle()
        return controller.get()
    }

    /**
     * Starts every activity of the app asked for since the last call (intents for other apps are
     * left unanswered); returns the last one.
     */
    fun followStarted(): Activity? {
        var last: Activity? = null
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (next.component != null) last = start(next) else println("Not started: $next")
        }
        return last
    }

    /** Waits until the condition holds, letting the main looper and the app's threads run. */
    fun waitFor(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.nanoTime() + timeoutMillis * 1_000_000
        while (true) {
            idle()
            if (condition()) return
            if (System.nanoTime() > end) {
                throw AssertionError("Timed out waiting for $what on ${current.javaClass.simpleName}: ${texts()}")
            }
            Thread.sleep(20)
        }
    }

    /** Waits until the shown texts stop changing (the screen's loads are done), at most 10 s. */
    fun settle() {
        var last = texts()
        var stable = 0
        val end = System.nanoTime() + 10_000_000_000
        while (stable < 10 && System.nanoTime() < end) {
            Thread.sleep(50)
            idle()
            val now = texts()
            stable = if (now == last) stable + 1 else 0
            last = now
        }
    }

    /** Lets the given time pass on the main looper (delayed posts such as the splash run). */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The shown texts of the current activity (or under the given view), in layout order. */
    fun texts(root: View = current.window.decorView): List<String> =
        views(root).filterIsInstance<TextView>()
            .filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }

    /** Taps the shown view with this text (its clickable ancestor), as a user would. */
    fun tap(text: String, root: View = current.window.decorView) {
        val view = views(root).filter { it is TextView && it.isShown && it.text.toString() == text }
            .firstNotNullOfOrNull { clickable(it) }
            ?: throw AssertionError("Nothing to tap with \"$text\": ${texts()}")
        view.performClick()
        idle()
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(file: File, activity: Activity = current) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    override fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
        logs.stop()
    }

    private fun clickable(view: View): View? =
        if (view.isClickable) view else (view.parent as? View)?.let { clickable(it) }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else listOf(view)

    companion object {
        const val SPLASH_MILLIS = 1000L

        /** A copy of the backend's data file, changed as given. */
        fun data(change: (JsonObject) -> Unit): Path {
            val json = JsonParser.parseString(Files.readString(Paths.get(Backend.DEFAULT_DATA))).asJsonObject
            change(json)
            return Files.createTempFile("backend", ".json").also { Files.writeString(it, json.toString()) }
        }
    }
}
