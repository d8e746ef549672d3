/*
 * Checks that counters and timers recorded through VMetrics are written as JSON lines to the
 * metrics factory's events file. Before each test, the metrics initialiser is built the way the
 * config module provides it. recorded() parses each line and keeps only the events carrying this
 * run's random key, so events left in the same file by other tests or runs do not count.
 */
package com.amazon.vikreta.commons.metrics

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.amazon.client.metrics.thirdparty.AndroidMetricsFactoryImpl
import com.amazon.client.metrics.thirdparty.transport.OAuthHelper
import com.amazon.vikreta.commons.device.DeviceDataProviderImpl
import com.amazon.vikreta.mobilecore.config.AppBuildType
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * Counters and timers recorded through VMetrics, set up by the app's config provider,
 * reach the metrics client (here its recording replacement).
 */
@RunWith(RobolectricTestRunner::class)
class VMetricsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Eight characters of a random UUID give each test instance its own key, which is what lets
     * recorded() ignore other entries.
     */
    private val key = "KEY_" + UUID.randomUUID().toString().substring(0, 8)

    @Before
    fun initialiseAsTheAppDoes() {
        val appDetails =
            AppDetails(1, "13.1", "Vikreta", "VikretaMobile", "DEVICE_TYPE", "Android", AppBuildType.PROD)
        // The call is made only to initialise the metrics; the value it returns is not kept.
        ConfigModule(context, appDetails).providesVikretaMetricsInitialiser(
            context, OAuthHelper { null },
            DeviceDataProviderImpl(context.getSystemService(ConnectivityManager::class.java)), appDetails
        )
    }

    /**
     * A missing events file gives an empty list. Every line must hold both a counters and a timers
     * object, because getJSONObject throws when either is absent.
     */
    private fun recorded(): List<JSONObject> =
        AndroidMetricsFactoryImpl.getInstance(context).eventsFile
            .takeIf { it.exists() }?.readLines().orEmpty()
            .map { JSONObject(it) }
            .filter { it.getJSONObject("counters").has(key) || it.getJSONObject("timers").has(key) }

    @Test
    fun countersAndTimersReachTheMetricsClient() {
        VMetrics.addCounter(className = "SomeScreen", metricKey = key, value = 3.0)
        VMetrics.startTimer("SomeScreen", key)
        VMetrics.stopTimerAndRecord(metricKey = key)

        val events = recorded()
        // The counter and the timer arrive as two separate events, with the counter first.
        assertEquals(2, events.size)
        assertEquals("VikretaMobile", events[0].getString("program"))
        assertEquals("SomeScreen", events[0].getString("source"))
        assertEquals(3.0, events[0].getJSONObject("counters").getDouble(key), 0.0)
        assertEquals("DEVICE_TYPE", events[0].getString("deviceType"))
        assertTrue(events[1].getJSONObject("timers").getDouble(key) >= 0.0)
    }

    @Test
    fun timerIsRecordedOnceAndOnlyWhenStarted() {
        // Stopping a timer that was never started records nothing. A second start under another
        // source keeps the first source, and the second stop finds no timer left to record.
        VMetrics.stopTimerAndRecord(key)
        assertEquals(0, recorded().size)

        VMetrics.startTimer("SomeScreen", key)
        VMetrics.startTimer("OtherScreen", key)
        VMetrics.stopTimerAndRecord(key)
        VMetrics.stopTimerAndRecord(key)

        val events = recorded()
        assertEquals(1, events.size)
        assertEquals("SomeScreen", events[0].getString("source"))
    }
}
