/*
 * Sets up each backend test. Before the test, DATA goes into a fresh temporary file, a Backend
 * starts on that file, and an HttpService is built around an OkHttp client; after it, that Backend
 * is stopped and its host property cleared. Subclasses build the app's repositories from
 * httpService clients and compare their answers with the records in DATA, so every test begins
 * from a Backend loaded with the same data. Metrics are set up only when MetricsInitialiser
 * reports them not yet initialised.
 */
package backend

import android.net.ConnectivityManager
import com.amazon.client.metrics.thirdparty.transport.OAuthHelper
import com.amazon.vikreta.commons.device.DeviceDataProviderImpl
import com.amazon.vikreta.commons.metrics.MetricsInitialiser
import com.amazon.vikreta.commons.metrics.MetricsProperties
import com.amazon.vikreta.commons.tests.schedulers.TrampolineSchedulerProvider
import com.amazon.vikreta.mobilecore.config.endpoints.EndpointSelector
import com.amazon.vikreta.mobilecore.config.metrics.MetricsMetadataImpl
import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.mobilecore.net.interceptors.HostSelectorInterceptor
import com.amazon.vikreta.mobilecore.net.modules.AwuiNetModule
import com.amazon.vikreta.mobilecore.net.modules.CommonNetModule
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import java.nio.file.Files
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the backend stand-in on a free port with the small data file below and builds the app's
 * HTTP service with AwuiNetModule and CommonNetModule, its client carrying the app's host selector,
 * which sends each call to the stand-in through vikreta.awui.host.
 * Robolectric hosts the app's logging and metrics.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppBackendTest {
    protected lateinit var backend: Backend
    /**
     * Subclasses read this through by-lazy properties, so the first read happens inside a test,
     * after startBackend has set it; a plain property initializer would read it while the instance
     * is built and throw, as lateinit is still unset then.
     */
    protected lateinit var httpService: HttpService

    @Before
    fun startBackend() {
        // The data sources count and time each call: metrics start as the app starts them.
        if (!MetricsInitialiser.instance.isInitialized()) {
            // The application Robolectric creates for the test run.
            val context = RuntimeEnvironment.getApplication()
            // The OAuth helper lambda answers null, and the device data provider gets the
            // connectivity manager of that application.
            MetricsInitialiser.instance.initialiseMetrics(context,
                MetricsProperties("DEVICE_TYPE", "A21TJRUUN4KGV", OAuthHelper { null },
                    DeviceDataProviderImpl(context.getSystemService(ConnectivityManager::class.java))),
                MetricsMetadataImpl("13.1", "Android", "Vikreta", "VikretaMobile"))
        }
        val file = Files.createTempFile("backend", ".json")
        // writeString encodes in UTF-8, which keeps the non-ASCII translation in DATA intact.
        Files.writeString(file, DATA)
        backend = Backend.startForApp(file)
        // Answers null for every call, so the interceptor gets no endpoint from the selector.
        val noCountry = object : EndpointSelector {
            override fun getEndpoint(): String? = null
        }
        // One client serves both the Retrofit client and the service below, so every call passes
        // the host selector interceptor.
        val okHttp = OkHttpClient.Builder()
            .addInterceptor(HostSelectorInterceptor(noCountry, StringTranslator(TrampolineSchedulerProvider())))
            .build()
        val net = AwuiNetModule()
        // The module providers are called by hand in dependency order: Gson, then Retrofit, then
        // the service.
        httpService = net.providesAwuiHttpService(net.providesAwuiRetrofitClient(okHttp, CommonNetModule().providesGSON()), okHttp)
    }

    @After
    fun stopBackend() {
        // @After runs even when the test fails, so no Backend outlives its test.
        backend.stop()
        // Removes the system property named by Backend.HOST_PROPERTY so it does not carry into the
        // next test.
        System.clearProperty(Backend.HOST_PROPERTY)
    }

    companion object {
        /**
         * E1 and E2 share msku M1; E1 has 5 GOOD units with wsku W1 and 1 BAD unit in A-1, and E2
         * has 2 GOOD in B-1 and is ineligible with ERROR_HAZMAT. Shipment days count from the
         * current day: S1 and S2 ship on day 1 at 14:00, S3 is a day back, and S4 is packed and
         * sits in the completed list PL-9 of day 0.
         */
        const val DATA = """{
  "warehouse": {"warehouseId": "W1", "warehouseTimezone": "Asia/Kolkata", "warehouseType": "WMS",
    "warehouseSalesChannels": [{"stringId": "AMAZON", "value": "AMAZON_IN"}]},
  "setupFlags": {"boxes": true, "layout": true, "printer": false, "receive": true, "store": true, "ship": false},
  "user": {"userLocale": "en_IN", "localeDropdown": {"selectedDropdownItem": "en_IN",
    "dropdownItems": [{"id": "en_IN", "value": "LANGUAGE_ENGLISH"}, {"id": "hi_IN", "value": "LANGUAGE_HINDI"}]}},
  "featureFlags": {"IS_MOBILE_APP_EXPERIENCE_ENABLED": true, "ENABLE_SCAN_AND_STOW": false},
  "translations": {"en_IN": {"LANGUAGE_HINDI": "Hindi"}, "hi_IN": {"LANGUAGE_HINDI": "हिन्दी"}},
  "throttlingStatus": "PICK_LIST_THROTTLING_ALL",
  "dimensionCheck": {"HARD_CHECK": false, "SOFT_CHECK": true},
  "products": [
    {"esku": "E1", "msku": "M1", "asin": "A1", "mid": "X1", "title": "Tea", "channelName": "AMAZON_IN",
     "externalIds": ["890001"], "mfn": true, "mrps": [180.0],
     "productDimensions": {"length": 12.0, "width": 8.0, "height": 5.0, "weight": 0.25, "lengthUOM": "cm", "weightUOM": "kg"}},
    {"esku": "E2", "msku": "M1", "asin": "A2", "mid": "X2", "title": "Spray", "channelName": "AMAZON_IN",
     "ineligible": ["ERROR_HAZMAT"],
     "productDimensions": {"length": 5.0, "width": 5.0, "height": 18.0, "weight": 0.2, "lengthUOM": "cm", "weightUOM": "kg"}}],
  "stock": [
    {"containerId": "A-1", "esku": "E1", "disposition": "GOOD", "quantity": 5, "wsku": "W1", "expirationEpoch": 1830297600},
    {"containerId": "A-1", "esku": "E1", "disposition": "BAD", "quantity": 1},
    {"containerId": "B-1", "esku": "E2", "disposition": "GOOD", "quantity": 2}],
  "shipments": [
    {"shipmentId": "S1", "orderId": "O1", "status": "CREATED", "shipmentType": "CUSTOMER_ORDER", "salesChannel": "AMAZON_IN",
     "day": 1, "time": "14:00", "lineItems": [{"eskuId": "E1", "quantity": 1}]},
    {"shipmentId": "S2", "orderId": "O2", "status": "CREATED", "shipmentType": "CUSTOMER_ORDER", "salesChannel": "AMAZON_IN",
     "day": 1, "time": "14:00", "lineItems": [{"eskuId": "E1", "quantity": 2}], "gift": true},
    {"shipmentId": "S3", "orderId": "O3", "status": "CREATED", "shipmentType": "CUSTOMER_ORDER", "salesChannel": "AMAZON_IN",
     "day": -1, "time": "14:00", "lineItems": [{"eskuId": "E2", "quantity": 1}]},
    {"shipmentId": "S4", "orderId": "O4", "status": "PACKED", "shipmentType": "CUSTOMER_ORDER", "salesChannel": "AMAZON_IN",
     "day": 0, "time": "10:00", "lineItems": [{"eskuId": "E1", "quantity": 1}]}],
  "pickLists": [{"id": "PL-9", "status": "COMPLETED", "day": 0, "time": "08:00", "shipments": ["S4"]}]
}"""
    }
}
