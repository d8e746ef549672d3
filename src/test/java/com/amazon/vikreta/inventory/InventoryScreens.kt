package com.amazon.vikreta.inventory

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.input.MeridianInput
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.storage.UserDataRepo
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.scandit.datacapture.barcode.data.Symbology
import com.scandit.datacapture.core.source.Camera
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Paths

/**
 * The inventory screens as the app runs them: the app's own application and components, the
 * backend stand-in on this machine, the camera permission granted and barcodes presented to the
 * scanner stand-in.
 */
abstract class InventoryScreens {
    protected val application: Application = RuntimeEnvironment.getApplication()
    protected lateinit var backend: Backend

    /** Starts the backend with the stand-in's data, changed by [edit], for a user whose country is India. */
    protected fun startBackend(edit: (JsonObject) -> Unit = {}) {
        val data = JsonParser.parseString(Files.readString(Paths.get(Backend.DEFAULT_DATA))).asJsonObject
        edit(data)
        val file = Files.createTempFile("inventory", ".json")
        Files.writeString(file, data.toString())
        backend = Backend.startForApp(file)
        UserDataRepo(application).setCountry(Country.IN)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(Backend.HOST_PROPERTY)
    }

    /** Starts the screen as the app's navigation starts it. */
    protected fun <A : Activity> launch(cls: Class<A>): A =
        Robolectric.buildActivity(cls, Intent(application, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()

    /** Runs the main looper until [done] holds, while the io threads finish their calls. */
    protected fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    protected fun <F : Fragment> FragmentActivity.fragment(cls: Class<F>): F {
        idleUntil { (supportFragmentManager.findFragmentByTag(cls.simpleName) as? F)?.isResumed == true }
        @Suppress("UNCHECKED_CAST")
        return supportFragmentManager.findFragmentByTag(cls.simpleName) as F
    }

    protected fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)

    protected fun View.shown() = isShown

    /** Types into the field and presses the keyboard's done key. */
    protected fun MeridianInput.type(text: String) {
        editText.setText(text)
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    protected fun scan(data: String) {
        Camera.presentBarcode(data, Symbology.CODE128)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The toasts shown on the screen, newest last. */
    protected fun Activity.toasts(): List<MeridianAlert> {
        val content = findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<MeridianAlert>()
    }

    /** A GET on the backend, as JSON. */
    protected fun get(path: String): JsonElement = JsonParser.parseString(
        OkHttpClient().newCall(Request.Builder().url(backend.url() + path).build()).execute().body()!!.string())

    /** On-hand quantity of an item by disposition in a bin, as the server holds it. */
    protected fun stock(bin: String, esku: String, disposition: String): Int =
        get("/api/inventory/valid-source-dispositions-with-quantity/containers/$bin/items/$esku/adjustments/REMOVE")
            .asJsonObject.getAsJsonObject(disposition)?.get("quantity")?.asInt ?: 0
}
