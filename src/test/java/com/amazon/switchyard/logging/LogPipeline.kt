package com.amazon.switchyard.logging

import android.content.Context
import android.net.ConnectivityManager
import cloudwatchlogs.CloudWatchLogsServer
import com.amazon.switchyard.logging.util.TimeHelper
import com.amazon.vikreta.commons.device.DeviceDataProviderImpl
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.config.AppBuildType
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.config.logging.LogsConfigSelector
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/**
 * The log upload as the app's config provider starts it, once per test sandbox (LogManager is a
 * process-wide singleton), pointed at a CloudWatch Logs replacement on loopback through the endpoint setting.
 */
object LogPipeline {
    val server: CloudWatchLogsServer by lazy {
        CloudWatchLogsServer(0, Files.createTempDirectory("cloudwatch").toFile()).also {
            it.start()
            // The uploader keeps the log group it made on a server another test ran, so it is made
            // here as well.
            (URL(it.endpoint).openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("X-Amz-Target", "Logs_20140328.CreateLogGroup")
                outputStream.use { out -> out.write("{\"logGroupName\":\"$logGroup\"}".toByteArray()) }
                check(responseCode == 200)
            }
        }
    }

    val appDetails =
        AppDetails(1, "13.1", "Vikreta", "VikretaMobile", "DEVICE_TYPE", "Android", AppBuildType.PROD)

    /** Starts the log manager through the app's config provider. */
    fun start(context: Context): LogManager {
        // Other tests point the upload at their own server.
        System.setProperty("switchyard.logging.endpoint", server.endpoint)
        ConfigModule(context, appDetails).providesVikretaAndroidLogManager(
            context, LogsConfigSelector(), appDetails,
            DeviceDataProviderImpl(context.getSystemService(ConnectivityManager::class.java))
        )
        return LogManager.getInstance()
    }

    val logFolder: File
        get() = File(System.getProperty("java.io.tmpdir"), LogFileManager.LOG_FOLDER_NAME)

    val logGroup: String
        get() = SimpleDateFormat("yyyyMM", Locale.US).format(TimeHelper().currentTimeMillis())

    fun archives(): List<File> =
        logFolder.listFiles { _, name -> name.startsWith("log-") }?.sorted() ?: emptyList()

    /** The text of the archived files that hold the given text (a file may go while reading). */
    fun archivesWith(text: String): List<String> =
        archives().mapNotNull { runCatching { it.readText() }.getOrNull() }.filter { it.contains(text) }

    /** The messages the server holds for the given user, in the stream of this device. */
    fun uploaded(userId: String): List<String> =
        server.getStreamNames(logGroup).filter { it.startsWith(userId + "_") }
            .flatMap { server.getMessages(logGroup, it) }

    private var advanced = Duration.ZERO

    /**
     * Moves the clock past a one-minute sync interval. Robolectric sets the clock back for each
     * test while the uploader keeps its last upload time, so each call goes further than the last.
     */
    fun passTheSyncInterval() {
        advanced = advanced.plusMinutes(2)
        ShadowSystemClock.advanceBy(advanced)
    }

    /** Waits until the app's log output holds the text. */
    fun waitForLogOutput(text: String) {
        val logcat = File(System.getProperty("robolectric.logging"))
        waitFor("\"$text\" in the app's log output") { logcat.readText().contains(text) }
    }

    /**
     * Waits until the collector has written the text into a log file: a long line logged after it
     * makes the collector's buffered writer and encoder write out what they hold.
     */
    fun waitForCollected(text: String) {
        waitForLogOutput(text)
        VLog.i("-".repeat(20000))
        waitFor("\"$text\" in a log file") {
            (archives() + File(logFolder, LogFileManager.ACTIVE_LOG_NAME))
                .any { runCatching { it.readText() }.getOrDefault("").contains(text) }
        }
    }

    /** Waits until no upload runs, such as one an earlier test started. */
    fun waitForUploadsToEnd() {
        val uploading = LogFileManager::class.java.getDeclaredField("uploadingLogFile")
            .apply { isAccessible = true }
        waitFor("the running upload to end") {
            uploading.get(LogManager.getInstance().logFileManager) == null
        }
    }

    fun waitFor(what: String, timeoutMillis: Long = 60_000, condition: () -> Boolean) {
        val end = System.nanoTime() + timeoutMillis * 1_000_000
        while (!condition()) {
            if (System.nanoTime() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(50)
        }
    }
}
