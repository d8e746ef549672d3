package com.amazon.vikreta.orders

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import com.amazon.meridian.alert.MeridianAlert
import org.junit.After
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZoneId

/**
 * Opens the orders screens the way the app's navigation does (a plain intent for the activity)
 * against the backend stand-in, started afresh with the data each test gives.
 */
abstract class OrdersScreens {

    protected lateinit var backend: Backend

    protected fun startBackend(data: String) {
        val file = Files.createTempFile("orders", ".json")
        Files.writeString(file, data.replace('\'', '"'))
        backend = Backend.startForApp(file)
    }

    @After
    fun stopBackend() {
        if (::backend.isInitialized) backend.stop()
        System.clearProperty(Backend.HOST_PROPERTY)
    }

    protected fun <A : Activity> open(activity: Class<A>): A {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(activity, Intent(app, activity)).setup().get()
    }

    /** Runs the main looper until the condition holds; the stand-in answers on other threads. */
    protected fun waitFor(what: String, seen: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what; seen: ${runCatching(seen).getOrNull()}")
            Thread.sleep(10)
        }
    }

    /** Measures and lays out the screen (tall enough for every row), so lists create their rows. */
    protected fun Activity.layOut(): View {
        val decor = window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 20000)
        return decor
    }

    /** The shown views with this id under root, in layout order. */
    protected fun <V : View> shown(root: View, id: Int): List<V> {
        val found = mutableListOf<V>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            @Suppress("UNCHECKED_CAST")
            if (v.id == id) found.add(v as V)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Messages of the alerts shown under root, e.g. the app's toasts. */
    protected fun alerts(root: View): List<String?> {
        val found = mutableListOf<String?>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is MeridianAlert) found.add(v.message)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    protected fun texts(root: View, id: Int): List<String> = shown<TextView>(root, id).map { it.text.toString() }

    protected val AppCompatActivity.screen get() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** Picks a date in the date picker dialog that is open and confirms it. */
    protected fun pickDate(date: LocalDate) {
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun today(): LocalDate = LocalDate.now(ZoneId.of("Asia/Kolkata"))
}
