/*
 * Signs in to Home and checks that an offered in-app update can be downloaded from the banner and
 * then installed. The companion sets the system property once before any test in the class and
 * clears it after all of them, so the app reads it while it starts. The test then takes the
 * FakeAppUpdateManager out of the home fragment's InAppUpdate and plays the user's choices and the
 * download's progress on it, in order.
 */
package com.amazon.vikreta.mobilehome

import com.amazon.vikreta.commons.appupdate.InAppUpdate
import com.amazon.vikreta.mobilehome.home.HomeActivity
import com.amazon.vikreta.mobilehome.home.HomeDetailsFragment
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The update banner, with the update check against Play's fake update manager, which the setting
 * vikreta.appupdate.available selects when the app starts (so it is set before the app is made).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class InAppUpdateJobTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun offerAnUpdate() {
            System.setProperty("vikreta.appupdate.available", "29")
        }

        @JvmStatic
        @AfterClass
        fun offerNone() {
            System.clearProperty("vikreta.appupdate.available")
        }
    }

    @Test
    fun anOfferedUpdateShowsTheBannerThatDownloadsAndInstallsIt() {
        AppDriver().use { app ->
            val home = app.signIn() as HomeActivity
            // The banner appears only once the update check has answered, so the fragment lookup
            // and the tap below wait for it.
            app.waitFor("the update banner") { "Download the update" in app.texts() }
            val fragment = home.supportFragmentManager.fragments.single { it is HomeDetailsFragment } as HomeDetailsFragment
            // The manager is a private field of InAppUpdate, so the test reads it by reflection;
            // if the field is renamed, getDeclaredField throws NoSuchFieldException.
            val update = InAppUpdate::class.java.getDeclaredField("appUpdateManager")
                .apply { isAccessible = true }.get(fragment.inAppUpdate) as FakeAppUpdateManager

            app.tap("Download the update")
            assertTrue(update.isConfirmationDialogVisible)
            // These steps run in the order a real update takes: the user accepts, then the
            // download starts, then it completes, and only then does the banner offer the install
            // button.
            update.userAcceptsUpdate()
            update.downloadStarts()
            update.downloadCompletes()
            app.waitFor("the install button") { "Install the update" in app.texts() }
            app.tap("Install the update")

            assertTrue(update.isInstallSplashScreenVisible)
        }
    }
}
