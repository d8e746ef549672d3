/*
 * Builds the Dagger core component as the app does and checks translations, page store loading and
 * the translated no-network error against a local Backend. setUp must run its steps in order: copy
 * the default backend data into a temp file with added translations, start the backend from it,
 * build a PROD component, register the test string ids, then set country IN and locale hi_IN.
 * Translation and page store loads finish on other threads and report on the main looper, so tests
 * pump that looper through awaitMain until a callback or observer sets a flag. tearDown clears the
 * host system property and stops the backend so the next test starts fresh.
 */
package com.amazon.vikreta.mobilecore

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import backend.Backend
import com.amazon.vikreta.mobilecore.base.ActivityDataStore
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.config.AppBuildType
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey
import com.amazon.vikreta.mobilecore.exception.NetworkNotFoundException
import com.amazon.vikreta.mobilecore.exception.VikretaCoreErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.net.interceptors.HostSelectorInterceptor
import com.amazon.vikreta.mobilecore.sitemap.SitemapData
import com.amazon.vikreta.mobilecore.sitemap.modules.SitemapModule
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The core component as the app builds it, talking to the backend stand-in on this machine:
 * translations, page stores and the translated no-network error.
 */
@RunWith(RobolectricTestRunner::class)
class VikretaCoreComponentTest {

    /**
     * Empty activities that fill the home and start slots of the SitemapData built in build; no
     * test here launches them.
     */
    class StartActivity : Activity()
    class HomeActivity : Activity()

    /**
     * Before translations load, or when the loaded locale lacks a key, the translator gives
     * fallbackString; text in braces is a token that translate replaces from its pairs. setUp
     * gives TEST_WELCOME a hi_IN text, and TEST_UNTRANSLATED has no text in any locale.
     */
    enum class TestStringIds(override val fallbackString: String) : TranslatorStringIds {
        TEST_WELCOME("Welcome to {warehouse}"),
        TEST_UNTRANSLATED("Shift ends at {time}")
    }

    class TestViewModelData
    /**
     * Makes baseLiveDataEvent and setActivityDataStore reachable from the tests, which need them
     * to record loader statuses and to read feature flags from a loaded ActivityDataStore.
     */
    class TestViewModel : BaseViewModel<TestViewModelData>() {
        val loaderEvents get() = baseLiveDataEvent
        fun attach(activityDataStore: ActivityDataStore) = setActivityDataStore(activityDataStore)
    }

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    private lateinit var component: VikretaCoreComponent

    /**
     * The sitemap has no screen definitions, so these tests exercise no sitemap navigation. The
     * component is returned only after metricsInitialiser and eagerInitialization have been called
     * on it.
     */
    private fun build(buildType: AppBuildType): VikretaCoreComponent =
        DaggerVikretaCoreComponent.builder()
            .configModule(ConfigModule(application, AppDetails(28, "13.1", "Vikreta", "VikretaMobile", "DEVICE_TYPE", "Android", buildType)))
            .sitemapModule(SitemapModule(SitemapData(emptyList(), HomeActivity::class, StartActivity::class)))
            .build()
            .also {
                it.metricsInitialiser()
                it.eagerInitialization()
            }

    @Before
    fun setUp() {
        // The default data is parsed rather than replaced, so the tests keep its feature flags and
        // warehouse details and only add translations.
        val data = JsonParser.parseString(String(Files.readAllBytes(Paths.get(Backend.DEFAULT_DATA)))).asJsonObject
        // JsonObject.add replaces any translations member already in the default data. The JSON
        // has no fr_FR entry, which failedTranslationLoadCompletesWithFallbacks depends on.
        data.add("translations", JsonParser.parseString(
            """{"hi_IN": {"TEST_WELCOME": "{warehouse} में स्वागत है", "VIKRETA_APP_CORE_NO_INTERNET_ERROR_MESSAGE": "इंटरनेट नहीं है"},
                "en_IN": {"TEST_WELCOME": "Hello, {warehouse}"}}"""))
        // Each test writes its own temp file, so changes to one test's data cannot reach another
        // test.
        val file = Files.createTempFile("core", ".json")
        Files.write(file, data.toString().toByteArray())
        backend = Backend.startForApp(file)
        component = build(AppBuildType.PROD)
        // Registration is what lets translate("TEST_UNTRANSLATED") return its fallback further
        // down; a key that was never registered gives null.
        component.stringTranslator().addToTranslationStringIdSet(TestStringIds.values().toList())
        component.userDataRepo().setCountry(Country.IN)
        // The locale must be set before loadTranslations runs. With hi_IN, TEST_WELCOME and the
        // no-internet message load in Hindi.
        component.userSettingsStorage().setUserLocale("hi_IN")
    }

    @After
    fun tearDown() {
        System.clearProperty(HostSelectorInterceptor.HOST_PROPERTY)
        backend.stop()
    }

    /** Runs the main looper until the condition holds, while io threads finish their calls. */
    private fun awaitMain(condition: () -> Boolean) {
        // The 10-second deadline turns a load that never finishes into a "timed out" failure
        // instead of a hung test.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs every task queued on the main looper, which is where callbacks posted from
            // io threads arrive. The short sleep lets those threads make progress between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Waits for the completion callback and then checks that the start callback also ran. The
     * test's own locale decides which translations are loaded.
     */
    private fun loadTranslations() {
        var started = false
        var completed = false
        component.stringTranslator().loadTranslations(component.stringTranslatorDataRepository(), { started = true }, { completed = true })
        awaitMain { completed }
        assertTrue(started)
    }

    @Test
    fun translationsLoadForTheUsersLocaleWithFallbackAndTokens() {
        val translator = component.stringTranslator()
        // Before the load, the English fallback is used with {warehouse} replaced by WH-1.
        assertEquals("Welcome to WH-1", translator.translate(TestStringIds.TEST_WELCOME, Pair("{warehouse}", "WH-1")))
        loadTranslations()

        // After the hi_IN load the token is still replaced, now inside the Hindi text.
        assertEquals("WH-1 में स्वागत है", translator.translate(TestStringIds.TEST_WELCOME, Pair("{warehouse}", "WH-1")))
        assertEquals("Shift ends at 18:00", translator.translate(TestStringIds.TEST_UNTRANSLATED, Pair("{time}", "18:00")))
        // Without token pairs, the translated text is returned with {warehouse} left in place.
        assertEquals("{warehouse} में स्वागत है", translator.translate("TEST_WELCOME"))
        // A registered id without a translation gives its fallback; an unknown key gives null.
        assertEquals("Shift ends at {time}", translator.translate("TEST_UNTRANSLATED"))
        assertNull(translator.translate("NO_SUCH_KEY"))
        // The hi_IN map has no entry for this core id, so its fallback comes back.
        assertEquals(CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT.fallbackString,
            translator.translate(CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT))
    }

    @Test
    fun failedTranslationLoadCompletesWithFallbacks() {
        // fr_FR has no entry in the backend's translations, so the load fails. Even so, completion
        // still fires, and TEST_WELCOME stays on its English fallback.
        component.userSettingsStorage().setUserLocale("fr_FR")
        loadTranslations()
        assertEquals("Welcome to WH-1", component.stringTranslator().translate(TestStringIds.TEST_WELCOME, Pair("{warehouse}", "WH-1")))
    }

    @Test
    fun noConnectivityFailsACallWithATranslatedError() {
        // Translations are loaded first so that the error text in the last assertion comes from
        // the hi_IN map.
        loadTranslations()
        // A null active network makes the component treat the device as offline.
        shadowOf(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        val error = assertThrows(NetworkNotFoundException::class.java) {
            // The failure happens before any request reaches the backend, and blockingGet rethrows
            // it from the Single.
            component.warehouseRepository().getWarehouseDetails().blockingGet()
        }
        assertEquals(VikretaCoreErrorCode.NO_INTERNET, error.errorCode)
        assertEquals("इंटरनेट नहीं है", error.message)
    }

    @Test
    fun featureFlagsAndWarehouseLoadForAScreen() {
        val viewModel = TestViewModel()
        val activityDataStore = component.activityDataStore()
        var loaded: LiveDataEvent<Boolean>? = null
        // Both observers are attached before load, so the result event and every loader status are
        // recorded.
        activityDataStore.pageStoreLoad.observeForever { loaded = it }
        val statuses = mutableListOf<BaseStatusResponse.Status>()
        viewModel.loaderEvents.observeForever { event -> event.consumeOnSuccess { statuses += it.status } }

        // Passing the view model lets the store post loader statuses to it while the page stores
        // load.
        activityDataStore.load(viewModel)
        awaitMain { loaded != null }

        // An error event is rethrown here so that it fails the test with its own message.
        loaded!!.consumeOnError { throw it }
        // Attaching comes after the load, so getFeatureFlag reads the store that now holds the
        // flags.
        viewModel.attach(activityDataStore)
        // These flag values and the warehouse id come from the default backend data, which setUp
        // leaves unchanged.
        assertTrue(viewModel.getFeatureFlag(FeatureFlagKey.IS_MOBILE_APP_EXPERIENCE_ENABLED))
        assertTrue(viewModel.getFeatureFlag(FeatureFlagKey.ENABLE_REMOVAL_UI))
        assertFalse(viewModel.getFeatureFlag(FeatureFlagKey.IS_MPS_ENABLED))
        assertEquals("WH-BLR-1", activityDataStore.warehousePageStore!!.warehouseDetails.warehouseId)
        // Only the last status is checked: the loader must end hidden once loading is done.
        assertEquals(BaseStatusResponse.Status.LOADER_HIDE, statuses.last())
    }

    @Test
    fun featureFlagLoadErrorReachesTheScreen() {
        // The backend is stopped before the load, so the feature flag call cannot reach a server,
        // and the store reports a server error.
        backend.stop()
        val activityDataStore = component.activityDataStore()
        var loaded: LiveDataEvent<Boolean>? = null
        activityDataStore.pageStoreLoad.observeForever { loaded = it }
        activityDataStore.load(TestViewModel())
        awaitMain { loaded != null }
        var error: VikretaMobileException? = null
        loaded!!.consumeOnError { error = it }
        assertEquals(VikretaMobileErrorCode.VIKRETA_MOBILE_SERVER_ERROR, error!!.errorCode)
    }
}
