/*
 * Tests crash detection end to end with the LogPipeline harness. It starts the log service, tags
 * logs with a fresh user id, turns on upload, stores a device id and country, and installs crash
 * detection built by ConfigModule. Next it logs a marker and waits until the marker is collected
 * and uploads have stopped. An uncaught exception on a new thread must then leave exactly one
 * matching report in files/crash-reports, and the marker must appear in an upload for that user
 * id.
 */
package com.amazon.vikreta.mobilecore.config.crashdetection

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.amazon.switchyard.logging.LogPipeline
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.logging.VikretaAndroidLogManager
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule
import com.amazon.vikreta.mobilecore.storage.UserDataRepo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.UUID

/**
 * An uncaught exception is reported by crash detection, from the app's config provider, and makes
 * the log upload send what was logged before it.
 */
@RunWith(RobolectricTestRunner::class)
class CrashDetectionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun uncaughtExceptionIsReportedAndTriggersAnUpload() {
        val logManager = LogPipeline.start(context)
        if (!logManager.isServiceRunning) logManager.startService()
        // The random part keeps reports and uploads from other runs from matching this test's
        // filters.
        val userId = "C" + UUID.randomUUID().toString().substring(0, 8)
        VikretaAndroidLogManager.instance.setUserId(userId)
        logManager.turnOnUpload()
        val userDataRepo = UserDataRepo(context)
        userDataRepo.setUserId("user-7")
        userDataRepo.setCountry(Country.IN)
        ConfigModule(context, LogPipeline.appDetails)
            .crashDetection(userDataRepo, context, LogPipeline.appDetails).setUpCrashDetection()
        VLog.i("before the crash $userId")
        LogPipeline.waitForCollected("before the crash $userId")
        // Because uploads are idle before the crash, an upload found afterwards that holds the
        // marker followed the exception.
        LogPipeline.waitForUploadsToEnd()

        val thread = Thread { throw IllegalStateException("crash $userId") }
        thread.start()
        // The uncaught handler runs on the dying thread before join returns, so the report already
        // exists when the files are read.
        thread.join()

        // listFiles gives null when the folder is missing, and orEmpty turns that into an empty
        // list, so the size check fails instead of throwing.
        val reports = File(context.filesDir, "crash-reports").listFiles().orEmpty()
            .map { it.readText() }.filter { it.contains("crash $userId") }
        assertTrue(reports.size == 1)
        assertTrue(reports[0].contains("Device id: user-7"))
        assertTrue(reports[0].contains("Country of residence: IN"))
        assertTrue(reports[0].contains("Marketplace: A21TJRUUN4KGV"))
        LogPipeline.waitFor("the upload") {
            LogPipeline.uploaded(userId).any { it.contains("before the crash $userId") }
        }
    }
}
