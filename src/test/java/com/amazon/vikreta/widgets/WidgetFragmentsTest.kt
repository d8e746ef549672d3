/*
 * Runs the dimension and expiry widget fragments inside a real activity against a local backend,
 * with Dagger injection wired by hand in a test application. TestApplication keeps three lazily
 * built pieces: a view model factory, a fragment injector for the two widgets and an activity
 * injector for the host. All three read components, so startHost must assign it before the host
 * activity is built. Each test starts the backend, builds the host and waits for its init, and
 * fetches an item over HTTP. It then loads a widget, hands the item to the widget's view model,
 * drives the views and watches the completion stream.
 */
package com.amazon.vikreta.widgets

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModel
import backend.Backend
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.input.MeridianInput
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.mobilecore.VikretaMobileViewModelFactory
import com.amazon.vikreta.mobilecore.base.BaseActivity
import com.amazon.vikreta.mobilecore.base.BaseActivity_MembersInjector
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.sitemap.SitemapDefination
import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds
import com.amazon.vikreta.widgets.dimension.DimensionFragment
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModel
import com.amazon.vikreta.widgets.dimension.DimensionFragment_MembersInjector
import com.amazon.vikreta.widgets.dimension.data.DimensionFragmentStateData
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule
import com.amazon.vikreta.widgets.expiry.ExpiryFragment
import com.amazon.vikreta.widgets.expiry.ExpiryFragmentViewModel
import com.amazon.vikreta.widgets.expiry.ExpiryFragment_MembersInjector
import com.amazon.vikreta.widgets.expiry.data.ExpiryFragmentStateData
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule
import com.google.gson.Gson
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Paths
import java.util.Calendar
import javax.inject.Provider

/**
 * The dimension and expiry widgets hosted by a screen as the quick inbound screen hosts them: the
 * host loads the fragment, hands its view model the item once the fragment is created, and takes
 * the result when the widget completes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetFragmentsTest.TestApplication::class)
class WidgetFragmentsTest {

    /**
     * These are passed to the sitemap as the start and home activity classes and carry no
     * behaviour.
     */
    class StartActivity : Activity()
    class HomeActivity : Activity()

    /**
     * Gives the host's sitemap entry a screen name with an English fallback.
     */
    enum class ScreenNames(override val fallbackString: String) : TranslatorStringIds {
        INBOUND_SCREEN("Inbound")
    }

    /**
     * BaseActivity needs a view model type, but the host holds no state.
     */
    class HostData
    class HostViewModel : BaseViewModel<HostData>()

    class HostActivity : BaseActivity<HostViewModel>() {
        /**
         * Set by init; startHost polls this flag, so a test begins only after the host has run
         * init.
         */
        var initialised = false
        /**
         * This layout holds the fragment_container that load places the widgets in.
         */
        override fun getContentView() = R.layout.quick_inbound_activity
        override fun init(intent: Intent) {
            initialised = true
        }
    }

    class TestApplication : Application(), HasAndroidInjector {
        /**
         * Assigned in startHost. The lazy members below read it the first time they are used, and
         * a lazy keeps its first value, so assigning it again later would not reach them.
         */
        lateinit var components: AppComponents

        /**
         * Maps each view model class to a provider, and the host and both fragments get this one
         * factory through their injectors.
         */
        private val viewModels by lazy {
            val core = components.core
            val widgets = components.widgets
            VikretaMobileViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                HostViewModel::class.java to Provider { HostViewModel() },
                DimensionFragmentViewModel::class.java to Provider {
                    // Built through the module's provider function, using the manager, repository
                    // and ML manager taken from the widgets component.
                    DimensionFragmentModule.DimensionUpdateFragmentViewModelModule().providesDimensionUpdateFragmentViewModel(
                        widgets.dimensionFragmentViewModelManager(), widgets.dimensionUpdateRepository(),
                        core.stringTranslator(), widgets.mLDimensionRecommendationManager())
                },
                ExpiryFragmentViewModel::class.java to Provider {
                    ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule().providesExpiryUpdateFragmentViewModel(core.stringTranslator())
                }
            ))
        }

        /**
         * Dispatches injection by the fragment's class. Each factory hands fragmentInjector to the
         * members injector inside a provider lambda that is only called during injection, after
         * this lazy has finished, so the self-reference does not recurse during initialisation.
         */
        private val fragmentInjector: DispatchingAndroidInjector<Any> by lazy {
            val core = components.core
            val dimension = AndroidInjector.Factory<DimensionFragment> {
                AndroidInjector { fragment ->
                    DimensionFragment_MembersInjector.create({ fragmentInjector }, { viewModels }, { core.stringTranslator() },
                        { core.navigationManager() }, { core.sitemapManager() }, { core.textEditorExecutor() },
                        { components.widgets.skuDetailsLayout() }).injectMembers(fragment)
                }
            }
            val expiry = AndroidInjector.Factory<ExpiryFragment> {
                AndroidInjector { fragment ->
                    ExpiryFragment_MembersInjector.create({ fragmentInjector }, { viewModels }, { core.stringTranslator() },
                        { core.navigationManager() }, { core.sitemapManager() }, { core.textEditorExecutor() },
                        { components.widgets.skuDetailsLayout() }).injectMembers(fragment)
                }
            }
            // Only DimensionFragment and ExpiryFragment are registered, and there are no
            // string-keyed entries.
            DispatchingAndroidInjector_Factory.newInstance(mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                DimensionFragment::class.java to Provider { dimension },
                ExpiryFragment::class.java to Provider { expiry }
            ), emptyMap())
        }

        /**
         * Every instance is cast to HostActivity, so only the host can be injected here and any
         * other type fails the cast. The host receives the fragment injector and the view model
         * factory as its first two members.
         */
        override fun androidInjector() = AndroidInjector<Any> { instance ->
            val core = components.core
            BaseActivity_MembersInjector.create<HostViewModel>(
                { fragmentInjector }, { viewModels }, { core.vikretaToast() }, { core.stringTranslator() },
                { core.vikretaLoader() }, { core.navigationManager() }, { core.activityDataStore() },
                { core.metricsInitialiser() }, { core.crashDetection() }, { core.sitemapManager() }
            ).injectMembers(instance as HostActivity)
        }
    }

    private val application = RuntimeEnvironment.getApplication() as TestApplication
    private lateinit var backend: Backend
    private lateinit var host: HostActivity

    /**
     * Polls the condition, running queued main-looper tasks and sleeping 5 ms between checks so
     * that work on other threads can finish. It gives up with an IllegalStateException after 10
     * seconds.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Before
    fun startHost() {
        // Starts a fresh backend for each test from the default data directory; stop shuts it down
        // and clears its host property.
        backend = Backend.startForApp(Paths.get(Backend.DEFAULT_DATA))
        // This must come before the activity is built, since injecting the host reads components.
        // The single sitemap entry ties HostActivity to the inbound screen under the
        // ENABLE_SCAN_AND_STOW flag.
        application.components = AppComponents(application, listOf(
            SitemapDefination(HostActivity::class, ScreenNames.INBOUND_SCREEN, listOf(FeatureFlagKey.ENABLE_SCAN_AND_STOW))
        ), HomeActivity::class, StartActivity::class)
        // The country is set before the host activity starts.
        application.components.core.userDataRepo().setCountry(Country.IN)
        // setup() drives the activity through create, start and resume, and the test then waits
        // until init has run.
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        idleUntil { host.initialised }
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.HOST_PROPERTY)
    }

    /**
     * Makes a blocking call on the test thread and parses the first entry of eskuDetailList. A
     * missing body or an empty list throws.
     */
    private fun item(esku: String): ESkuDetail {
        val body = OkHttpClient().newCall(Request.Builder()
            .url(backend.url() + "/api/inbound/product-details/scanned-id/" + esku).build()).execute().body()!!.string()
        return Gson().fromJson(JsonParser.parseString(body).asJsonObject.getAsJsonArray("eskuDetailList")[0], ESkuDetail::class.java)
    }

    /** Loads the widget as the host does and gives its view model the item once it is created. */
    private fun <F : BaseFragment<*>> load(cls: Class<F>, handOver: (F) -> Unit): F {
        val fragment = host.loadFragment(cls, R.id.fragment_container)
        // Queues the handover with the lifecycle executor, keyed to this fragment.
        application.components.core.fragmentLifecycleExecutor().consumeWhenFragmentIsCreated(fragment) { handOver(it) }
        // Waiting for resume ensures the fragment's view exists for F to search.
        idleUntil { fragment.isResumed }
        return fragment
    }

    /**
     * Searches the fragment's own view, and view!! throws if the fragment has no view yet.
     */
    private fun <V : View> F(fragment: BaseFragment<*>, id: Int): V = fragment.view!!.findViewById(id)

    @Test
    fun dimensionsAreEditedAndSubmittedFromTheWidget() {
        val tea = item("E-TEA-250")
        val fragment = load(DimensionFragment::class.java) {
            it.viewModel.init(DimensionFragmentStateData(tea, null, true, true))
        }
        // The observer is subscribed after load, so it records only completions caused by the
        // steps below.
        val completed = fragment.viewModel.viewDataOnCompletionObservable.test()
        val length = F<MeridianInput>(fragment, R.id.dimen_update_length)
        val lengthText = length.findViewById<AppCompatEditText>(R.id.meridian_input_edit_text)
        val update = F<MeridianButton>(fragment, R.id.dimension_update_button)
        val alert = F<MeridianAlert>(fragment, R.id.dimen_update_alert)

        assertEquals(tea.title, F<MeridianText>(fragment, R.id.sku_title).text.toString())
        // The length field is filled from the stored item and shown as a Double.
        assertEquals("12.0", lengthText.text.toString())
        assertTrue(update.isEnabled)

        // Zero fails the check, so the alert appears and the update button is disabled.
        lengthText.setText("0")
        idleUntil { alert.visibility == View.VISIBLE }
        assertEquals("length should be greater than 0.", alert.message)
        assertFalse(update.isEnabled)

        // A valid length clears the alert before the click.
        lengthText.setText("14")
        idleUntil { alert.visibility == View.GONE }
        update.performClick()
        idleUntil { completed.values().isNotEmpty() }

        // Refetching shows that the backend stored the new length, and the completion carries the
        // updated item as well.
        assertEquals(14.0, item("E-TEA-250").length.measure, 1e-9)
        assertEquals(14.0, completed.values().single().eSkuDetail!!.length.measure, 1e-9)
    }

    @Test
    fun expiryIsPickedFromTheWidgetsDatePicker() {
        val tea = item("E-TEA-250")
        val fragment = load(ExpiryFragment::class.java) {
            it.viewModel.init(ExpiryFragmentStateData(padDays = 10, eskuDetail = tea), 3)
        }
        val completed = fragment.viewModel.viewDataOnCompletionObservable.test()
        val expiryInput = F<View>(fragment, R.id.expiry_date_input)
        val alert = F<MeridianAlert>(fragment, R.id.expiry_update_alert)
        // The quantity 3 passed to init appears once the view model has been initialised.
        idleUntil { F<MeridianText>(fragment, R.id.sku_quantity).text.toString() == "3" }
        assertEquals(tea.title, F<MeridianText>(fragment, R.id.sku_title).text.toString())

        // Opens the date picker by clicking the input, then sets a date daysAhead from today and
        // confirms it. It runs the looper so the choice is processed and returns the picked date.
        fun pick(daysAhead: Int): Calendar {
            val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) }
            expiryInput.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return date
        }

        // Five days is under the padDays of 10, so the widget shows an alert and nothing
        // completes.
        pick(5)
        idleUntil { alert.visibility == View.VISIBLE }
        assertEquals("Cannot inbound CH-TEA-250 since it has less than 10 days till expiry", alert.message)
        assertTrue(completed.values().isEmpty())

        // Sixty days clears the padding, so the widget completes.
        val date = pick(60)
        idleUntil { completed.values().isNotEmpty() }
        // The expiry epoch is the last second of the picked day in seconds, as DateConverter
        // computes it.
        assertEquals(
            com.amazon.vikreta.widgets.date.DateConverter.getEndDateTimeInSeconds(
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)),
            completed.values().first().expiryDateEpoch
        )
    }
}
