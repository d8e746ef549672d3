package com.amazon.meridian

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A resumed activity under Theme.Meridian, as an app screen that extends the theme would be.
 */
internal fun meridianActivity(): AppCompatActivity {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(R.style.Theme_Meridian)
    return controller.setup().get()
}

/**
 * Puts [views] on screen in a column and lets the main looper run their layout and posted work.
 */
internal fun AppCompatActivity.show(vararg views: View) {
    val column = android.widget.LinearLayout(this).apply { orientation = android.widget.LinearLayout.VERTICAL }
    views.forEach { column.addView(it) }
    setContentView(FrameLayout(this).apply { addView(column) })
    idle()
}

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()
