/*
 * Runs a real BaseActivity subclass under Robolectric and supplies its injected members by hand
 * from a Dagger core component. It then checks how the screen behaves once its page stores load
 * from a local Backend. TestApplication implements HasAndroidInjector: the activity injector
 * builds members from component bindings, and its dispatcher sends ScreenFragment to a second
 * injector for fragments. startScreen puts the given feature flags into fresh backend data, builds
 * the component with a sitemap that places ScreenActivity behind ENABLE_REMOVAL_UI, creates the
 * activity and pumps the main looper until init has run. The tests then check the screen's title,
 * its loader, and the redirects to the start or home screen.
 */
package com.amazon.vikreta.mobilecore.base

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import com.amazon.vikreta.mobilecore.DaggerVikretaCoreComponent
import com.amazon.vikreta.mobilecore.VikretaCoreComponent
import com.amazon.vikreta.mobilecore.VikretaMobileViewModelFactory
import com.amazon.vikreta.mobilecore.config.AppBuildType
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey
import com.amazon.vikreta.mobilecore.net.interceptors.HostSelectorInterceptor
import com.amazon.vikreta.mobilecore.R
import com.amazon.vikreta.mobilecore.sitemap.SitemapData
import com.amazon.vikreta.mobilecore.sitemap.SitemapDefination
import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds
import com.amazon.meridian.text.MeridianText
import com.google.android.material.navigation.NavigationView
import com.amazon.vikreta.mobilecore.sitemap.modules.SitemapModule
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import java.nio.file.Files
import java.nio.file.Paths
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A screen built on BaseActivity, injected with the core component's bindings through the
 * generated members injector, loading its page stores from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseActivityTest.TestApplication::class)
class BaseActivityTest {

    /**
     * These are where a redirected screen goes: StartActivity when app access is denied,
     * HomeActivity when the screen's feature flag is off.
     */
    class StartActivity : Activity()
    class HomeActivity : Activity()

    /**
     * Nothing loads translations here, so the sitemap entry's title is the fallback "Remove
     * stock", and the tests expect exactly that text.
     */
    enum class ScreenNames(override val fallbackString: String) : TranslatorStringIds {
        REMOVE_SCREEN("Remove stock")
    }

    class ScreenData
    class ScreenViewModel : BaseViewModel<ScreenData>()

    /**
     * The layout is a stock platform list item. The real screen content comes from BaseActivity,
     * and init only records that the base class got as far as calling it.
     */
    class ScreenActivity : BaseActivity<ScreenViewModel>() {
        var initialised = false
        override fun getContentView() = android.R.layout.simple_list_item_1
        override fun init(intent: Intent) {
            initialised = true
        }
    }

    class FragmentViewModel : BaseViewModel<ScreenData>()

    /**
     * init sets initialised, which fragmentSharesTheScreensStoresAndDrivesItsLoader checks after
     * loading the fragment.
     */
    class ScreenFragment : BaseFragment<FragmentViewModel>() {
        var initialised = false
        override fun getContentView() = android.R.layout.simple_list_item_1
        override fun init(view: View) {
            initialised = true
        }
    }

    class TestApplication : Application(), HasAndroidInjector {
        lateinit var component: VikretaCoreComponent

        /**
         * Each Provider call builds a new factory. Each entry in the factory creates a fresh view
         * model of its class and nothing else.
         */
        private val viewModelFactory = Provider<ViewModelProvider.Factory> {
            VikretaMobileViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                ScreenViewModel::class.java to Provider { ScreenViewModel() },
                FragmentViewModel::class.java to Provider { FragmentViewModel() }
            ))
        }

        /**
         * Each binding is a lambda that reads component only when injection runs. That way it
         * picks up the component startScreen assigned, even though this injector was created
         * together with the application.
         */
        private val fragmentInjector = AndroidInjector.Factory<ScreenFragment> {
            AndroidInjector<ScreenFragment> { fragment ->
                BaseFragment_MembersInjector.create<FragmentViewModel>(
                    { DispatchingAndroidInjector_Factory.newInstance<Any>(emptyMap(), emptyMap()) },
                    viewModelFactory,
                    { component.stringTranslator() },
                    { component.navigationManager() },
                    { component.sitemapManager() }
                ).injectMembers(fragment)
            }
        }

        /**
         * The instance is cast to ScreenActivity, so this injector can serve only that activity.
         * Any other type passed to it fails with a ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { instance ->
            BaseActivity_MembersInjector.create<ScreenViewModel>(
                {
                    // A new dispatcher is built whenever the activity asks for one. It maps
                    // ScreenFragment to fragmentInjector, which is how loadFragment's fragment
                    // receives its members.
                    DispatchingAndroidInjector_Factory.newInstance<Any>(
                        mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(ScreenFragment::class.java to Provider { fragmentInjector }),
                        emptyMap()
                    )
                },
                viewModelFactory,
                { component.vikretaToast() },
                { component.stringTranslator() },
                { component.vikretaLoader() },
                { component.navigationManager() },
                { component.activityDataStore() },
                { component.metricsInitialiser() },
                { component.crashDetection() },
                { component.sitemapManager() }
            ).injectMembers(instance as ScreenActivity)
        }
    }

    private val application = RuntimeEnvironment.getApplication() as TestApplication
    private lateinit var backend: Backend

    private fun startScreen(featureFlags: String): ScreenActivity {
        val data = JsonParser.parseString(String(Files.readAllBytes(Paths.get(Backend.DEFAULT_DATA)))).asJsonObject
        // The given JSON replaces the whole featureFlags member, so any flag it leaves out is
        // absent. IS_MPS_ENABLED is never listed, and the tests read it as false.
        data.add("featureFlags", JsonParser.parseString(featureFlags))
        val file = Files.createTempFile("screen", ".json")
        Files.write(file, data.toString().toByteArray())
        backend = Backend.startForApp(file)
        // The component must exist before buildActivity, because injection during onCreate calls
        // the lambdas that read it.
        application.component = DaggerVikretaCoreComponent.builder()
            .configModule(ConfigModule(application, AppDetails(28, "13.1", "Vikreta", "VikretaMobile", "DEVICE_TYPE", "Android", AppBuildType.PROD)))
            .sitemapModule(SitemapModule(SitemapData(
                listOf(SitemapDefination(ScreenActivity::class, ScreenNames.REMOVE_SCREEN, listOf(FeatureFlagKey.ENABLE_REMOVAL_UI))),
                HomeActivity::class, StartActivity::class
            )))
            .build()
        application.component.userDataRepo().setCountry(Country.IN)

        // setup() moves the activity through create, start and resume. Injection and the page
        // store load start during this call.
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        // This uses the same deadline and looper pumping as awaitMain in VikretaCoreComponentTest.
        // It waits for init, which only runs after the page stores have loaded.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.initialised) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return activity
    }

    @After
    fun tearDown() {
        System.clearProperty(HostSelectorInterceptor.HOST_PROPERTY)
        backend.stop()
    }

    @Test
    fun screenStartsOnceItsPageStoresAreLoaded() {
        // The app experience flag is on, and so is the flag that the sitemap requires for
        // ScreenActivity, so the screen stays open.
        val activity = startScreen("""{"IS_MOBILE_APP_EXPERIENCE_ENABLED": true, "ENABLE_REMOVAL_UI": true}""")

        assertTrue(activity.initialised)
        assertTrue(activity.viewModel.getFeatureFlag(FeatureFlagKey.ENABLE_REMOVAL_UI))
        assertFalse(activity.viewModel.getFeatureFlag(FeatureFlagKey.IS_MPS_ENABLED))
        // A null value means the screen launched no other activity.
        assertNull(shadowOf(application).nextStartedActivity)
        // The top bar and the side menu name the screen from the sitemap.
        assertEquals("Remove stock", activity.findViewById<MeridianText>(R.id.app_top_bar_text).text.toString())
        val menu = activity.findViewById<NavigationView>(R.id.navigation_view).menu
        assertEquals("Remove stock", menu.getItem(0).title.toString())
    }

    @Test
    fun fragmentSharesTheScreensStoresAndDrivesItsLoader() {
        val activity = startScreen("""{"IS_MOBILE_APP_EXPERIENCE_ENABLED": true, "ENABLE_REMOVAL_UI": true}""")
        // The fragment goes into the activity's base container. The idle that follows runs the
        // queued fragment transaction, so the fragment is created and injected.
        val fragment = activity.loadFragment(ScreenFragment::class.java, R.id.base_activity_id)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fragment.initialised)
        assertTrue(fragment.viewModel.getFeatureFlag(FeatureFlagKey.ENABLE_REMOVAL_UI))
        // Kotlin binds infix and more tightly than !=, so this tests whether the
        // FLAG_NOT_TOUCHABLE bit is set on the window.
        val notTouchable = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0 }
        // A status posted on the fragment's view model is expected to reach the activity's loader.
        // Showing the progress bar blocks touches, and hiding it lets them through again.
        fragment.viewModel.postBaseLiveData(BaseStatusResponse.showProgressBar())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notTouchable())
        fragment.viewModel.postBaseLiveData(BaseStatusResponse.hideProgressBar())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(notTouchable())
    }

    @Test
    fun screenWithoutAppAccessSendsTheUserToStartWithTheReason() {
        // With IS_MOBILE_APP_EXPERIENCE_ENABLED false, the access check fails before the screen's
        // own feature flag is looked at.
        val activity = startScreen("""{"IS_MOBILE_APP_EXPERIENCE_ENABLED": false}""")

        assertTrue(activity.isFinishing)
        val started = shadowOf(application).nextStartedActivity
        // The start screen receives the access-denied fallback text as an extra under
        // BaseActivityErrorToastMessageKey.
        assertEquals(StartActivity::class.java.name, started.component!!.className)
        assertEquals(CoreStringTranslatorIds.VIKRETA_APP_CORE_ACCESS_DENIED_ERROR_MESSAGE.fallbackString,
            started.getStringExtra("BaseActivityErrorToastMessageKey"))
        // Only the start screen is launched, not home as well.
        assertNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun screenWhoseFeatureIsOffSendsTheUserHome() {
        // The user has app access but ENABLE_REMOVAL_UI is false, so the sitemap's requirement for
        // this screen fails and the user is sent home.
        val activity = startScreen("""{"IS_MOBILE_APP_EXPERIENCE_ENABLED": true, "ENABLE_REMOVAL_UI": false}""")

        assertTrue(activity.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }
}
