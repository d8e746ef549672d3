/*
 * Builds the whole core component through Dagger and drives its awui HTTP service's Retrofit
 * clients through the app's OkHttp interceptors. Before each test a loopback HttpServer is
 * started. It answers 200 only on /api/probe and 302 on every other path, adding a Location header
 * for the two redirect paths. Host choice is read by an extra interceptor that ends the chain
 * before any network use. The other tests point HostSelectorInterceptor.HOST_PROPERTY at the
 * server, and the property is cleared after each test.
 */
package com.amazon.vikreta.mobilecore.net

import android.app.Activity
import android.app.Application
import com.amazon.identity.auth.device.api.LocalAccountStore
import com.amazon.vikreta.mobilecore.DaggerVikretaCoreComponent
import com.amazon.vikreta.mobilecore.VikretaCoreComponent
import com.amazon.vikreta.mobilecore.config.AppBuildType
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule
import com.amazon.vikreta.mobilecore.exception.VikretaCoreErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.net.interceptors.HostSelectorInterceptor
import com.amazon.vikreta.mobilecore.sitemap.SitemapData
import com.amazon.vikreta.mobilecore.sitemap.modules.SitemapModule
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.core.Single
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.http.GET

/**
 * The OkHttp chain of the core component: host choice, request headers, redirects and the sign-in
 * redirect, against a small server in the test that records what reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class AwuiNetworkChainTest {

    /**
     * An empty activity that the sitemap names as start; the sign-in redirect test expects this
     * class to be launched.
     */
    class StartActivity : Activity()
    class HomeActivity : Activity()

    private interface Probe {
        @GET("/api/probe")
        fun get(): Single<Response<ResponseBody>>
    }

    /**
     * One request as the server saw it; a header the request lacked maps to null.
     */
    private class Seen(val path: String, val headers: Map<String, String?>)

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * A copy-on-write list, since the server's handler thread appends while the test thread reads.
     */
    private val seen = CopyOnWriteArrayList<Seen>()
    private lateinit var server: HttpServer

    /**
     * Each call builds a new component graph and calls metricsInitialiser on it before returning
     * it.
     */
    private fun component(buildType: AppBuildType): VikretaCoreComponent =
        DaggerVikretaCoreComponent.builder()
            .configModule(ConfigModule(application, AppDetails(28, "13.1", "Vikreta", "VikretaMobile", "DEVICE_TYPE", "Android", buildType)))
            .sitemapModule(SitemapModule(SitemapData(emptyList(), HomeActivity::class, StartActivity::class)))
            .build()
            .also { it.metricsInitialiser() }

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which the tests read back from
        // server.address.port.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Only these three headers are kept, each by its first value.
            seen += Seen(path, listOf("Cookie", "User-Agent", "Accept-Language").associateWith { exchange.requestHeaders.getFirst(it) })
            when (path) {
                "/api/moved" -> exchange.responseHeaders.add("Location", "/api/probe")
                "/api/expired" -> exchange.responseHeaders.add("Location", "https://signin.example/ap/signin?return=app")
            }
            val body = "{}".toByteArray()
            // The body length is sent up front, so the client reads a fixed-length two-byte body
            // whatever the status.
            exchange.sendResponseHeaders(if (path == "/api/probe") 200 else 302, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        // Clearing here keeps a test that set the property from sending later tests to a server
        // that has been stopped.
        System.clearProperty(HostSelectorInterceptor.HOST_PROPERTY)
        server.stop(0)
    }

    /** The URL a call of the app's client goes to, caught after the app's own interceptors. */
    private fun hostOf(component: VikretaCoreComponent): String {
        var url: String? = null
        // Returns an empty 200 reply itself instead of calling proceed, so the URL it records is
        // the one the app's interceptors produced.
        val catcher = Interceptor { chain ->
            url = chain.request().url().toString()
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "{}")).build()
        }
        // The catcher is passed as an extra interceptor; blockingGet returns only after it has
        // run, so url is set by the next line.
        component.awuiHttpService().createClient(Probe::class.java, ClientOptions(listOf(catcher), null)).get().blockingGet()
        return url!!.removeSuffix("/api/probe")
    }

    @Test
    fun hostIsChosenPerCountryAndBuildType() {
        val prod = component(AppBuildType.PROD)
        prod.userDataRepo().setCountry(Country.US)
        assertEquals("https://us.portal.example", hostOf(prod))
        prod.userDataRepo().setCountry(Country.DE)
        assertEquals("https://de.portal.example", hostOf(prod))

        val beta = component(AppBuildType.BETA)
        // No country is set through beta before this call, so the expected eu-beta host depends on
        // the country its repo already holds.
        assertEquals("https://eu-beta.portal.example", hostOf(beta))
        beta.userDataRepo().setCountry(Country.MX)
        assertEquals("https://na-beta.portal.example", hostOf(beta))

        // The setting points every call at this machine instead.
        System.setProperty(HostSelectorInterceptor.HOST_PROPERTY, "http://127.0.0.1:${server.address.port}")
        assertEquals("http://127.0.0.1:${server.address.port}", hostOf(beta))
    }

    @Test
    fun noCountryGivesATranslatedError() {
        val component = component(AppBuildType.PROD)
        component.userDataRepo().deleteCountry()
        // With no stored country no host can be chosen, and the call fails with
        // COUNTRY_NOT_SUPPORTED carrying the translated text as its message.
        val error = assertThrows(VikretaMobileException::class.java) { hostOf(component) }
        assertEquals(VikretaCoreErrorCode.COUNTRY_NOT_SUPPORTED, error.errorCode)
        assertEquals(component.stringTranslator().translate(CoreStringTranslatorIds.VIKRETA_APP_CORE_COUNTRY_NOT_SUPPORTED_ERROR_MESSAGE), error.message)
    }

    @Test
    fun requestReachesTheServerWithCookieUserAgentAndLocale() {
        System.setProperty(HostSelectorInterceptor.HOST_PROPERTY, "http://127.0.0.1:${server.address.port}")
        val component = component(AppBuildType.PROD)
        // Registers a local account for the .amazon.in domain, so the cookie interceptor has a
        // signed-in user whose cookies it can fetch.
        val directedId = LocalAccountStore.get(application).register(".amazon.in")
        component.userDataRepo().setUserId(directedId)
        component.userDataRepo().setCountry(Country.IN)
        component.userSettingsStorage().setUserLocale("hi_IN")

        component.awuiHttpService().createClient(Probe::class.java).get().blockingGet()

        // single() also fails the test unless exactly one request reached the server.
        val headers = seen.single().headers
        assertTrue(headers["Cookie"]!!.matches(Regex("session-id=[^;]+; session-token=[^;]+")))
        // The prefix is built from "Vikreta" and "13.1", both passed to AppDetails in component().
        assertTrue(headers["User-Agent"]!!.startsWith("Vikreta/13.1 ("))
        assertEquals("hi_IN", headers["Accept-Language"])
    }

    private interface Redirected {
        @GET("/api/moved")
        fun moved(): Single<Response<ResponseBody>>

        @GET("/api/expired")
        fun expired(): Single<Response<ResponseBody>>
    }

    @Test
    fun redirectsAreFollowedAndASignInRedirectSignsOut() {
        System.setProperty(HostSelectorInterceptor.HOST_PROPERTY, "http://127.0.0.1:${server.address.port}")
        val client = component(AppBuildType.PROD).awuiHttpService().createClient(Redirected::class.java)

        // The client follows the 302 from /api/moved to /api/probe, so the caller sees the final
        // 200 and the server sees both paths in order.
        assertEquals(200, client.moved().blockingGet().code())
        assertEquals(listOf("/api/moved", "/api/probe"), seen.map { it.path })
        // An ordinary redirect starts no activity.
        assertEquals(null, shadowOf(application).nextStartedActivity)

        // A 302 to the sign-in page ends the call with an unauthorized error. It also starts
        // StartActivity with the LogoutIntentMessageKey extra set to true.
        val error = assertThrows(VikretaMobileException::class.java) { client.expired().blockingGet() }
        assertEquals(VikretaMobileErrorCode.VIKRETA_MOBILE_UNAUTHORIZED_REQUEST, error.errorCode)
        val started = shadowOf(application).nextStartedActivity
        assertEquals(StartActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("LogoutIntentMessageKey", false))
    }
}
