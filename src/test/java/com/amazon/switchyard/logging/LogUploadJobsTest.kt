/*
 * Runs the log pipeline as the app starts it and checks that lines logged through VLog reach log
 * files under a metadata header, are uploaded to the local CloudWatch Logs replacement and
 * deleted, and that remote config keys apply only within their ranges. Each test uses a fresh user
 * id, and a marker holding it, to tell its own files and messages from what earlier tests left in
 * the shared manager, folder and server. The @Before step waits for the new user's file to be
 * active and collected, lets a running upload end, deletes old archives and sets no pending server
 * failures.
 */
package com.amazon.switchyard.logging

import androidx.test.core.app.ApplicationProvider
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.logging.VikretaAndroidLogManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.UUID

/**
 * What the app logs through VLog is collected into log files and uploaded to the CloudWatch Logs
 * replacement, as started by the app's log manager.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadJobsTest {
    private lateinit var logManager: LogManager
    /**
     * Random per test, so streams and files that earlier tests left on the shared server and disk
     * do not match it.
     */
    private val userId = "T" + UUID.randomUUID().toString().substring(0, 8)
    private val marker = "marker-$userId"

    @Before
    fun startAsTheAppDoes() {
        logManager = LogPipeline.start(ApplicationProvider.getApplicationContext())
        // The manager is process-wide and may already run from an earlier test, so the service
        // starts only if it is not running.
        if (!logManager.isServiceRunning) logManager.startService()
        // A new user id closes the current file; the next one carries this user's header. It also
        // resets the config, which turns upload off.
        VikretaAndroidLogManager.instance.setUserId(userId)
        VLog.i("user $userId")
        // Matches the whole header line, newline included, so a header for the id with "-next"
        // appended does not count.
        LogPipeline.waitFor("the file of the new user") {
            File(LogPipeline.logFolder, LogFileManager.ACTIVE_LOG_NAME)
                .let { runCatching { it.readText() }.getOrDefault("").contains("User id: $userId\n") }
        }
        // A collector started anew goes through the log output from its start first.
        LogPipeline.waitForCollected("user $userId")
        // Uploads and files earlier tests left go first, so only this test's file meets the server.
        LogPipeline.waitForUploadsToEnd()
        LogPipeline.archives().forEach { it.delete() }
        // Zero pending failures, so failures a previous test left on the shared server do not
        // reach this one.
        LogPipeline.server.failNext(0, 0)
    }

    private fun logMarkerAndWaitForIt() {
        VLog.i(marker)
        LogPipeline.waitForCollected(marker)
    }

    private fun waitForUploadAndDeletion() {
        LogPipeline.waitFor("the upload") { LogPipeline.uploaded(userId).any { it.contains(marker) } }
        LogPipeline.waitFor("the uploaded file to be deleted") {
            LogPipeline.archivesWith(marker).isEmpty()
        }
    }

    @Test
    fun lineLoggedThroughVLogReachesLogFileUnderMetadataHeader() {
        logMarkerAndWaitForIt()

        // A new user id closes the file of the previous one; upload is off after the change.
        VikretaAndroidLogManager.instance.setUserId(userId + "-next")
        LogPipeline.waitFor("the file with the line") { LogPipeline.archivesWith(marker).isNotEmpty() }

        val text = LogPipeline.archivesWith(marker).first()
        assertTrue(text.startsWith("[Metadata]\n"))
        assertTrue(text.contains("User id: $userId\n"))
        assertTrue(text.contains("BuildNumber: 13.1\n"))
        // The marker must be in a line whose Message field is exactly the marker, not only
        // somewhere in the text.
        assertTrue(text.lines().any { it.contains(marker) && it.contains("\"Message\":\"$marker\"") })
    }

    @Test
    fun uploadOnRequestCreatesStreamPutsTheFileAndDeletesIt() {
        logMarkerAndWaitForIt()

        // This request uploads even though upload is off at this point.
        VikretaAndroidLogManager.instance.uploadLogsToClearDisk()

        waitForUploadAndDeletion()
        val message = LogPipeline.uploaded(userId).first { it.contains(marker) }
        assertTrue(message.startsWith("[Metadata]\n"))
        assertTrue(message.contains("User id: $userId\n"))
    }

    @Test
    fun forceUploadFromRemoteConfigUploads() {
        logManager.updateLogConfig(mapOf("loguploading" to "on"))
        logMarkerAndWaitForIt()

        logManager.updateLogConfig(mapOf("forceupload" to ""))

        waitForUploadAndDeletion()
    }

    @Test
    fun scheduledUploadRunsOnceTheSyncIntervalHasPassed() {
        logManager.updateLogConfig(mapOf("syncinterval" to "1", "loguploading" to "on"))
        logMarkerAndWaitForIt()
        assertTrue(LogPipeline.uploaded(userId).none { it.contains(marker) })

        LogPipeline.passTheSyncInterval()

        waitForUploadAndDeletion()
    }

    @Test
    fun scheduledUploadResumesWhenRemoteConfigTurnsTheServiceBackOn() {
        logManager.updateLogConfig(mapOf("syncinterval" to "1", "loguploading" to "on"))
        // Switching the service off and on must keep the one-minute interval and uploading set
        // just before.
        logManager.updateLogConfig(mapOf("servicestatus" to "off"))
        logManager.updateLogConfig(mapOf("servicestatus" to "on"))
        logMarkerAndWaitForIt()

        LogPipeline.passTheSyncInterval()

        waitForUploadAndDeletion()
    }

    @Test
    fun failedUploadLeavesTheFileForTheNextRound() {
        logMarkerAndWaitForIt()
        // Every attempt of the first call fails, so the whole upload fails.
        LogPipeline.server.failNext(4, 500)

        val logcat = File(System.getProperty("robolectric.logging"))
        // Counts failure lines in the whole log output; only a rise over the count taken before
        // shows this upload failed.
        val failures = { Regex("Failed to post logs").findAll(logcat.readText()).count() }
        val failedBefore = failures()

        VikretaAndroidLogManager.instance.uploadLogsToClearDisk()
        LogPipeline.waitFor("the failed upload") { failures() > failedBefore }
        LogPipeline.waitForUploadsToEnd()

        assertTrue(LogPipeline.archivesWith(marker).isNotEmpty())
        assertTrue(LogPipeline.uploaded(userId).none { it.contains(marker) })

        VikretaAndroidLogManager.instance.uploadLogsToClearDisk()
        waitForUploadAndDeletion()
    }

    @Test
    fun serverErrorsAreRetried() {
        logMarkerAndWaitForIt()
        // Two 503 answers, fewer than the four that fail a whole upload, so retries reach a
        // success.
        LogPipeline.server.failNext(2, 503)

        VikretaAndroidLogManager.instance.uploadLogsToClearDisk()

        waitForUploadAndDeletion()
        assertEquals(0, LogPipeline.server.failuresLeft)
    }

    @Test
    fun filesRotateAtTheConfiguredSizeAndKeepTheConfiguredCount() {
        // Upload is off so rotated files stay on disk; files are kept to 1000 bytes and two
        // archives.
        logManager.updateLogConfig(mapOf("loguploading" to "off", "filesize" to "1000", "numfiles" to "2"))

        repeat(30) { VLog.i("$marker line $it") }
        // A line too long for a file is dropped with a warning, which is logged once the collector
        // has written every line before it.
        val logcat = File(System.getProperty("robolectric.logging"))
        val drops = { Regex("Dropped log line").findAll(logcat.readText()).count() }
        val droppedBefore = drops()
        // 20000 characters is far over the 1000-byte file size set above, so this is the line that
        // gets dropped.
        VLog.i("-".repeat(20000))
        LogPipeline.waitFor("the long line to be dropped") { drops() > droppedBefore }
        // Archiving and pruning are two steps: wait for a listing taken between rotations.
        lateinit var archives: List<Pair<Long, String>>
        LogPipeline.waitFor("the archives") {
            // A file may be pruned between listing and reading; runCatching turns that into
            // another poll.
            runCatching { LogPipeline.archives().map { it.length() to it.readText() } }
                .onSuccess { archives = it }.getOrNull()?.size == 2
        }

        assertEquals(2, archives.size)
        archives.forEach { (length, text) ->
            assertTrue(length <= 1000)
            assertTrue(text.startsWith("[Metadata]\n"))
        }
        assertFalse(LogPipeline.uploaded(userId).any { it.contains(marker) })
    }

    @Test
    fun remoteConfigKeysApplyWithinTheirRangesOnly() {
        // Read once and checked after every update, so updateLogConfig must change this same
        // object in place.
        val config = logManager.logConfig

        // Each value is out of range or not recognised, so the config keeps 250000, 4 and 10, sync
        // running and upload off.
        logManager.updateLogConfig(mapOf("filesize" to "999", "numfiles" to "21", "syncinterval" to "241",
            "syncstatus" to "maybe", "loguploading" to "yes"))
        assertEquals(250000, config.rotatedLogFileSize)
        assertEquals(4, config.maxRotatedLogCount)
        assertEquals(10, config.syncIntervalMinutes)
        assertTrue(config.isSyncRunning)
        assertFalse(config.isUploadOn)

        logManager.updateLogConfig(mapOf("filesize" to "1000", "numfiles" to "20", "syncinterval" to "0",
            "syncstatus" to "off", "loguploading" to "on"))
        assertEquals(1000, config.rotatedLogFileSize)
        assertEquals(20, config.maxRotatedLogCount)
        assertEquals(0, config.syncIntervalMinutes)
        assertFalse(config.isSyncRunning)
        assertTrue(config.isUploadOn)

        // Just past the top, not a number and negative are ignored; with the first call, filesize
        // takes 1000 but not 999 or 250001, numfiles 20 but not 21, syncinterval 0 but not 241 or
        // -1.
        logManager.updateLogConfig(mapOf("filesize" to "250001", "numfiles" to "abc", "syncinterval" to "-1"))
        assertEquals(1000, config.rotatedLogFileSize)
        assertEquals(20, config.maxRotatedLogCount)
        assertEquals(0, config.syncIntervalMinutes)
    }
}
