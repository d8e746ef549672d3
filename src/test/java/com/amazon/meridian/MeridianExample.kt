/*
 * Renders the example layout into a bitmap and writes it as a PNG. showExample sets the content
 * view, masthead title, drawer toggle and progress steps. show then idles the looper so layout
 * completes and draws the decor view at its laid-out size. The NATIVE graphics mode makes the draw
 * produce real pixels.
 */
package com.amazon.meridian

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.amazon.meridian.masthead.MeridianMasthead
import com.amazon.meridian.progresstracker.MeridianProgressTracker
import com.amazon.meridian.progresstracker.MeridianProgressTrackerAdapter
import com.amazon.meridian.progresstracker.MeridianProgressTrackerStep
import com.amazon.meridian.sidemenu.MeridianSideMenuToggle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The example for the components no app screen uses: shows res/layout/meridian_example.xml under
 * Theme.Meridian and saves target/meridian-example.png. Its name keeps it out of a plain `mvn test`;
 * run it with `mvn test -Dtest=MeridianExample -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp")
class MeridianExample {

    @Test
    fun show() {
        val activity = meridianActivity()
        showExample(activity)
        // Layout must run before drawing; otherwise the decor view is 0 by 0 and createBitmap
        // throws.
        idle()

        val root = activity.window.decorView
        // The size comes from the decor view, so the picture follows the w400dp-h860dp qualifier
        // in @Config.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/meridian-example.png")
        // PNG is lossless, so the quality argument has no effect; use closes the stream even if
        // compress throws. The path is relative to the working directory.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Meridian example saved to ${file.absolutePath}")
    }
}

/** The lines the example layout needs beyond its XML: the menu toggle and the tracker's steps. */
internal fun showExample(activity: AppCompatActivity) {
    activity.setContentView(R.layout.meridian_example)
    val masthead = activity.findViewById<MeridianMasthead>(R.id.meridian_example_masthead)
    masthead.setTitle("Meridian")
    // The toggle ties the drawer to the masthead; it is synced once and not kept, since nothing
    // later opens or closes the drawer.
    MeridianSideMenuToggle(
        activity,
        activity.findViewById<DrawerLayout>(R.id.meridian_example_drawer),
        masthead,
        R.string.meridian_side_menu_open,
        R.string.meridian_side_menu_close
    ).syncState()
    // Four steps: past "Picked"; present "Packed" with a warning; an unlabelled future stretch of
    // track length 3; and the final future step "Shipped".
    activity.findViewById<MeridianProgressTracker>(R.id.meridian_example_progress_tracker).adapter =
        MeridianProgressTrackerAdapter(
            listOf(
                MeridianProgressTrackerStep(type = MeridianProgressTrackerStep.Type.PAST, label = "Picked", trackLength = 2),
                MeridianProgressTrackerStep(
                    type = MeridianProgressTrackerStep.Type.PRESENT, label = "Packed",
                    alert = MeridianProgressTrackerStep.Alert.WARNING, trackLength = 2
                ),
                MeridianProgressTrackerStep(type = MeridianProgressTrackerStep.Type.FUTURE, showLabel = false, trackLength = 3),
                MeridianProgressTrackerStep(type = MeridianProgressTrackerStep.Type.FUTURE, label = "Shipped")
            )
        )
}
