/*
 * Each test builds its own AppDriver, usually from a copy of the backend data changed by a lambda.
 * That lets one test turn a flag off or add a translation without touching the others. Tests read
 * outcomes from shown texts, toasts, stored preferences, the local account store and the queue of
 * started intents. The shadowed Geocoder fixes the country a GPS location resolves to. OPENED ties
 * each Home entry to the screen it opens, for both the Home list and the side menu.
 */
package com.amazon.vikreta.mobilehome

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Spinner
import com.amazon.identity.auth.device.api.CallbackFuture
import com.amazon.identity.auth.device.api.MAPAccountManager
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito
import com.amazon.identity.auth.device.api.LocalAccountStore
import com.amazon.vikreta.mobilehome.help.HelpActivity
import com.amazon.vikreta.mobilehome.start.StartActivity
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/**
 * The app's jobs, run from the launcher as the app starts, against the backend replacement and
 * the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp", shadows = [AppJobsTest.GpsGeocoder::class])
class AppJobsTest {
    /**
     * Set inside each test; stop() closes it only if a test got that far.
     */
    private lateinit var app: AppDriver
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** Geocoder of the test device: the GPS fix lies in the country set here, if any. */
    @Implements(Geocoder::class)
    class GpsGeocoder {
        // Robolectric calls this in place of Geocoder.getFromLocation and ignores the coordinates
        // and maxResults. With no country set it returns an empty list; otherwise it returns one
        // Address with only countryCode set.
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOfNotNull(gpsCountry?.let { code -> Address(java.util.Locale.US).apply { countryCode = code } })

        companion object {
            // Kept in the companion, so the shadow Robolectric creates and the test share one
            // value; stop() sets it back to null.
            var gpsCountry: String? = null
        }
    }

    private fun signIn(data: (JsonObject) -> Unit = {}): Activity {
        app = AppDriver(AppDriver.data(data))
        return app.signIn()
    }

    /**
     * Stops right after the tap, so a test can check a failed or refused sign-in instead of
     * waiting for Home.
     */
    private fun startAndPickIndia(data: (JsonObject) -> Unit = {}) {
        app = AppDriver(AppDriver.data(data))
        app.launchPastSplash()
        app.waitFor("the country list") { "India" in app.texts() }
        app.tap("India")
    }

    private fun openFromHome(entry: String): Activity {
        // The search is limited to the Home list, so a matching side menu entry is not tapped
        // instead.
        app.tap(entry, app.current.findViewById(R.id.dashboard_activity_list))
        return app.followStarted()!!
    }

    /**
     * Takes the next queued intent without starting it; each call removes one intent.
     */
    private fun startedIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @After
    fun stop() {
        GpsGeocoder.gpsCountry = null
        if (::app.isInitialized) app.close()
    }

    @Test
    fun firstStartListsTheCountriesWithTheGpsCountryFirst() {
        // The app needs a last known GPS location to geocode; its coordinates don't matter because
        // the shadow ignores them.
        shadowOf(context.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER))
        val countries = listOf("India", "United States", "United Kingdom", "Brazil", "Mexico", "United Arab Emirates", "Saudi Arabia", "Germany")
        // The geocoder gives ISO codes: the United Kingdom's is GB.
        for ((code, country) in listOf("US" to "United States", "GB" to "United Kingdom")) {
            // Each code gets a fresh launch, and the previous driver is closed first so its
            // servers and activities stop.
            if (::app.isInitialized) app.close()
            GpsGeocoder.gpsCountry = code
            app = AppDriver()
            app.launchPastSplash()
            app.waitFor("the country list") { "India" in app.texts() }

            // The GPS country moves to the front and the others keep their order. For GB that
            // gives United Kingdom, India, United States, Brazil and so on.
            assertEquals(listOf(country) + (countries - country), app.texts())
        }
    }

    @Test
    fun pickingACountrySignsInLoadsTheWarehouseAndOpensHomeWithItsToast() {
        signIn()

        assertEquals("Login warehouse : Bengaluru Seller Warehouse", ShadowToast.getTextOfLatestToast())
        val user = context.getSharedPreferences("com.amazon.vikreta.userdata", Context.MODE_PRIVATE)
        assertEquals("IN", user.getString("COUNTRY_CODE_KEY", null))
        assertEquals("WH-BLR-1", user.getString("WAREHOUSE_ID_KEY", null))
        assertEquals(LocalAccountStore.get(context).account, user.getString("USER_ID_KEY", null))
    }

    @Test
    fun homeListsExactlyTheFeaturesTheFlagsAndWarehouseTypeAllow() {
        // With warehouseType OMS the expected list drops Inbound and Remove from OPENED and keeps
        // Pick and Manage Orders.
        signIn { it.getAsJsonObject("warehouse").addProperty("warehouseType", "OMS") }

        assertEquals(listOf("Home", "Pick", "Manage Orders", "Help", "Language", "Logout"), app.homeEntries())
    }

    @Test
    fun eachHomeEntryOpensItsScreen() {
        signIn()
        val list = app.current.findViewById<ViewGroup>(R.id.dashboard_activity_list)

        // Intents are taken from the queue but not started, so Home stays current and the same
        // list view serves every tap.
        val opened = app.homeEntries().map { entry ->
            app.tap(entry, list)
            entry to startedIntent().component!!.shortClassName.substringAfterLast('.')
        }

        assertEquals(OPENED, opened)
    }

    @Test
    fun sideMenuHoldsTheSameEntriesAndOpensTheSameScreens() {
        signIn()
        val menu = app.current.findViewById<NavigationView>(com.amazon.vikreta.mobilecore.R.id.navigation_view).menu

        // performIdentifierAction runs each item's action as a tap would, and idle lets posted
        // work run before the intent is read.
        val opened = (0 until menu.size()).map { menu.getItem(it) }.map { item ->
            menu.performIdentifierAction(item.itemId, 0)
            app.idle()
            item.title.toString() to startedIntent().component!!.shortClassName.substringAfterLast('.')
        }

        assertEquals(OPENED, opened)
    }

    @Test
    fun helpShowsItsTranslatedTexts() {
        signIn {
            // These keys are set in the en_IN translations of the backend data, so finding them on
            // the Help screen shows Help reads its texts from there.
            it.getAsJsonObject("translations").getAsJsonObject("en_IN").apply {
                addProperty("VIKRETA_APP_HOME_HELP_NAME_PAGE_TITLE", "Vikreta help")
                addProperty("VIKRETA_APP_HOME_HELP_CONTACT_US_TITLE", "Write to us")
            }
        }
        openFromHome("Help")
        app.waitFor("Help") { app.current is HelpActivity && "Vikreta help" in app.texts() }

        assertTrue(app.texts().containsAll(listOf("Vikreta help", "Write to us",
            "To learn more about the Mobile App visit Seller Flex Portal.")))
    }

    @Test
    fun languageLoadsItsOptionsPreselectsTheCurrentOneAndRestartsTheAppInTheChoice() {
        signIn {
            it.getAsJsonObject("translations").getAsJsonObject("hi_IN")
                .addProperty("VIKRETA_APP_HOME_TOP_BAR_HELP_HEADING", "सहायता")
        }
        openFromHome("Language")
        val select = app.current.findViewById<Spinner>(R.id.language_selection_dropdown)
        // The options load asynchronously, so this waits until the adapter holds both.
        app.waitFor("the language options") { select.adapter?.count == 2 }
        assertEquals(listOf("English", "Hindi"), (0 until select.adapter.count).map { select.adapter.getItem(it) })
        assertEquals(0, select.selectedItemPosition)

        // Choosing position 1 is expected to store hi_IN under USER_LOCALE and to request
        // StartActivity again.
        select.setSelection(1)
        app.idle()

        assertEquals("hi_IN", context.getSharedPreferences("com.amazon.vikreta.cookies", Context.MODE_PRIVATE)
            .getString("USER_LOCALE", null))
        val restart = startedIntent()
        assertEquals(StartActivity::class.java.name, restart.component!!.className)
        // Started by hand because startedIntent already removed it from the queue; the splash must
        // then be advanced past.
        app.start(restart)
        app.advance(AppDriver.SPLASH_MILLIS)
        app.waitForHome()
        // This is the hi_IN value added in the data above, so finding it shows Home came back in
        // the chosen language.
        assertTrue("सहायता" in app.homeEntries())
    }

    @Test
    fun logoutSignsOutClearsTheStoredDataAndShowsTheCountriesAgain() {
        signIn()
        openFromHome("Logout")
        app.passLogout()
        app.waitFor("the country list") { app.current is StartActivity && "India" in app.texts() }

        assertNull(LocalAccountStore.get(context).account)
        assertTrue(context.getSharedPreferences("com.amazon.vikreta.userdata", Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun withoutNetworkAPickShowsTheNoInternetToastWithTryAgain() {
        app = AppDriver()
        app.launchPastSplash()
        app.waitFor("the country list") { "India" in app.texts() }
        // A null active network makes the app see no connection when India is tapped.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.tap("India")
        app.waitFor("the no-internet toast") { "No Internet! Please check your internet connection." in app.texts() }

        assertTrue("Try Again" in app.texts())
        assertNull(app.followStarted())
    }

    @Test
    fun aSignInFailureShowsItsErrorToast() {
        val failed = Bundle().apply {
            putInt("com.amazon.dcp.sso.ErrorCode", MAPAccountManager.RegistrationError.AUTHENTICATION_FAILED.ordinal)
        }
        // Inside the use block, every MAPAccountManager constructed returns a future already
        // failed with the AUTHENTICATION_FAILED bundle; the mocking ends when the block closes.
        Mockito.mockConstruction(MAPAccountManager::class.java) { manager, _ ->
            Mockito.`when`(manager.registerAccountWithUI(any(), any(), any(), any()))
                .thenReturn(CallbackFuture(null).apply { onError(failed) })
        }.use {
            startAndPickIndia()
            app.waitFor("the sign-in error toast") { "Please check your user name or password." in app.texts() }
        }

        assertTrue("Login Failed" in app.texts())
        assertNull(app.followStarted())
    }

    @Test
    fun aDeniedAppAccessFlagSendsTheUserBackToTheStartScreen() {
        // IS_MOBILE_APP_EXPERIENCE_ENABLED set to false lets the India pick go through, but the
        // app is then expected to go back to the start screen.
        startAndPickIndia { it.getAsJsonObject("featureFlags").addProperty("IS_MOBILE_APP_EXPERIENCE_ENABLED", false) }
        // followStarted runs inside the wait, so each activity the app asks for is started until
        // StartActivity is.
        app.waitFor("the start screen again") { app.followStarted() is StartActivity }
        app.passLogout()
        app.waitFor("the country list") { "India" in app.texts() }

        assertTrue("You do not have access to this app for your warehouse." in app.texts())
        assertNull(LocalAccountStore.get(context).account)
    }
}

/**
 * Each pair is a Home entry's text and the simple class name of the screen it opens, in list
 * order; both the Home list and the side menu must match it.
 */
private val OPENED = listOf(
    "Home" to "HomeActivity", "Inbound" to "QuickInboundActivity", "Remove" to "AdjustmentActivity",
    "Pick" to "PickActivity", "Manage Orders" to "ManageOrdersActivity", "Help" to "HelpActivity",
    "Language" to "LanguageSelectionActivity", "Logout" to "StartActivity")
