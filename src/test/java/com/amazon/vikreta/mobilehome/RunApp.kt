package com.amazon.vikreta.mobilehome

import android.Manifest
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the backend replacement and the app from its launcher
 * activity under Robolectric, as a user would go through it: the country list (location allowed,
 * no GPS fix), the country given by -Drun.country (default India), Home, then each entry of the
 * Home list in turn. Each screen it reaches is written to target/run/NN-name.png. Not a test
 * (surefire's default includes skip it): `mvn test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class RunApp {
    private val out = File(System.getProperty("run.dir", "target/run"))
    private var shots = 0

    @Test
    fun run() {
        out.mkdirs()
        out.listFiles { f -> f.name.endsWith(".png") }?.forEach { it.delete() }
        AppDriver().use { app ->
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            app.launch()
            shot(app, "splash")
            app.advance(AppDriver.SPLASH_MILLIS)
            val country = System.getProperty("run.country", "India")
            app.waitFor("the country list") { country in app.texts() }
            shot(app, "countries")

            app.tap(country)
            app.waitForHome()
            app.settle()
            shot(app, "home")

            for (index in app.homeEntries().indices) {
                val home = app.current
                val entry = app.homeEntries()[index]
                app.tap(entry, app.current.findViewById(R.id.dashboard_activity_list))
                app.waitFor("the screen of \"$entry\"") { app.followStarted() != null }
                app.settle()
                shot(app, entry)
                if (app.current.javaClass.simpleName == "StartActivity") {
                    app.passLogout()
                    app.waitFor("the country list after logout") { country in app.texts() }
                    shot(app, "countries")
                    break
                }
                if (app.current !== home && app.current.javaClass != home.javaClass) {
                    app.current.finish()
                    app.idle()
                }
            }
        }
        println("Screens written to ${out.absolutePath}")
    }

    private fun shot(app: AppDriver, name: String) {
        val file = File(out, "%02d-%s.png".format(++shots, name.lowercase().replace(Regex("[^a-z0-9]+"), "-")))
        app.screenshot(file)
        println("${file.name}: ${app.current.javaClass.simpleName} ${app.texts()}")
    }
}
