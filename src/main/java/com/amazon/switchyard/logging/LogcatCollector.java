/*
 * Streams the device log from a logcat child process into size-limited files and hands each full
 * file to the file manager for archiving. collectLogs blocks on the process output, drops noisy
 * lines and passes the rest to writeLogLine, which calls rollFile when the next line would pass
 * the limit. rollFileIfCollecting and stopCollectingLogs let other threads force a roll or end
 * collection. Three locks split the shared state: one admits a single collector at a time, one
 * guards the writer, file and length, and one guards starting and destroying the process.
 */
package com.amazon.switchyard.logging;

import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.amazon.switchyard.logging.util.LogConstants;
import com.google.common.base.Charsets;
import com.google.common.io.Closer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nonnull;

@Singleton
class LogcatCollector {

    private static final String TAG = LogcatCollector.class.getName();

    static final String[] LOGCAT_CONTINUOUS_LOG_OUTPUT_COMMAND = {"logcat", "-v", "threadtime"};
    private final LogConfig logConfig;
    private final LogFileManager logFileManager;
    private final Object logOutputLock = new Object();
    private final Object logCollectionLock = new Object();
    private final Object logcatStartStopLock = new Object();
    /**
     * Null whenever no file is open for writing; rollFileIfCollecting uses this as its test for
     * active collection.
     */
    private File currentLogFile;
    /**
     * Characters written to currentLogFile, seeded from the file's length when it is opened.
     */
    private long currentLogFileLength = 0;
    private BufferedWriter writer;
    private Process logcatProcess;

    @Inject
    LogcatCollector(LogConfig logConfig, LogFileManager logFileManager) {
        this.logConfig = logConfig;
        this.logFileManager = logFileManager;
    }


    /**
     * Reads from logcat in a blocking fashion and writes each line to the current log file,
     * rolling the file when it gets too big. When reading ends, the writer is closed and the
     * logcat process is destroyed.
     *
     * @param latch Synchronization object to signal that we're collecting logs.
     */
    void collectLogs(CountDownLatch latch) {
        synchronized (logCollectionLock) {
            Closer closer = Closer.create();
            try {
                BufferedReader bufferedReader = closer.register(getLogcatReader());
                String line;
                // Counted down only after the logcat process has started, so a waiting thread
                // knows there is a process to stop.
                latch.countDown();
                // readLine returns null once the process output closes, for example after
                // stopCollectingLogs destroys the process.
                while ((line = bufferedReader.readLine()) != null) {
                    // Skip known noisy log lines.
                    if (!line.contains("isSBSettingEnabled") && !line.contains("System.out") && !line.contains("ViewRootImpl")) {
                        writeLogLine(line);
                    }
                }
            } catch (IOException e) {
                Log.w(TAG, "Could not read log input stream", e);
            } catch (Exception e) {
                Log.w(TAG, "Catastrophic error in logging framework.", e);
            } finally {
                try {
                    closer.close();
                } catch (IOException e) {
                    // ignored
                }

                // Cleanup runs under the output lock so a concurrent roll or write cannot use the
                // writer while it is closing. Clearing currentLogFile makes later
                // rollFileIfCollecting calls do nothing.
                synchronized (logOutputLock) {
                    if (writer != null) {
                        try {
                            writer.flush();
                            writer.close();
                        } catch (IOException e) {
                            Log.e(TAG, "IOException closing log file", e);
                        }
                    }
                    writer = null;
                    currentLogFile = null;

                    try {
                        logcatProcess.destroy();
                        logcatProcess.waitFor();
                    } catch (Exception e) {
                        // ignored
                    }
                    logcatProcess = null;
                }
            }
        }
    }

    /**
     * Stores the process in a field so that stopCollectingLogs and the cleanup in collectLogs can
     * destroy it.
     */
    BufferedReader getLogcatReader() throws IOException {
        synchronized (logcatStartStopLock) {
            logcatProcess = runLogcatCommand(LOGCAT_CONTINUOUS_LOG_OUTPUT_COMMAND);
            InputStream inputStream = logcatProcess.getInputStream();

            return new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8));
        }
    }

    Process runLogcatCommand(@Nonnull String[] logcatCmd) throws IOException {
        synchronized (logcatStartStopLock) {
            // Merging stderr into stdout makes error output arrive as ordinary lines on the one
            // stream collectLogs reads.
            return new ProcessBuilder().command(logcatCmd)
                    .redirectErrorStream(true)
                    .start();
        }
    }

    void writeLogLine(String line) throws IOException {
        // A line longer than the whole file limit is dropped because no file could hold it; the
        // limit is compared to the character count.
        if (line.length() > logConfig.getRotatedLogFileSize()) {
            String msg = String.format(
                    Locale.US,
                    "Dropped log line because it's length:%d bytes was too big to fit in a file.",
                    line.length()
            );
            Log.w(TAG, msg);
            return;
        }

        synchronized (logOutputLock) {
            // Rolls when no file is open or when the line plus its newline would pass the limit.
            // With a limit of 1,000 and 990 characters written, a 9-character line fits exactly,
            // while a 10-character line triggers a roll first.
            if (writer == null || currentLogFile == null ||
                currentLogFileLength + line.length() + 1 > logConfig.getRotatedLogFileSize()) {
                rollFile();
            }
            writer.write(line);
            writer.newLine();
            currentLogFileLength += line.length() + 1;
        }
    }

    /**
     * Rolls the current log file if logs are being collected.
     */
    void rollFileIfCollecting() {
        synchronized (logOutputLock) {
            if (currentLogFile != null) {
                try {
                    rollFile();
                } catch (IOException e) {
                    Log.w(TAG, "Could not roll log file", e);
                }
            }
        }
    }

    /**
     * Flushes and closes the writer, hands the current log file over for archiving and opens the
     * active log file for appending.
     *
     * @throws IOException if the log file cannot be written or opened
     */
    void rollFile() throws IOException {
        synchronized (logOutputLock) {
            // The writer is flushed and closed before the file is handed over, so the archived
            // file holds every buffered line.
            if (writer != null) {
                writer.flush();
                writer.close();
                writer = null;
            }

            if (currentLogFile != null) {
                logFileManager.onLogFileReadyForArchive(currentLogFile);
                currentLogFile = null;
            }

            currentLogFile = logFileManager.getActiveLogFile();
            // Seeding from the existing length keeps the size limit accurate when the active file
            // already has content, since the file is opened for appending.
            currentLogFileLength = currentLogFile.length();
            writer =
                    new BufferedWriter(new OutputStreamWriter(new FileOutputStream(currentLogFile, true),
                            LogConstants.CHARSET_UTF8));
        }
    }

    /**
     * Stops collecting logs by destroying the logcat process, which ends the read loop in
     * collectLogs.
     */
    void stopCollectingLogs() {
        // Only destroys the process; the blocked read in collectLogs then ends, and its finally
        // block closes the writer. With no process running, the resulting exception is ignored.
        synchronized (logcatStartStopLock) {
            try {
                logcatProcess.destroy();
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
