/*
 * Uploads a log file's contents, with header metadata, on one background thread and reports the
 * outcome to an observer the caller supplies. uploadLogsAsync queues the work and uploadLogSync
 * skips empty files. resolveLogContentAndHeader reads the file and either prepends a freshly
 * created header or keeps the stored one. LogUploaderRetryHelper then posts the text, pausing for
 * a fixed time between attempts, and LogContentAndHeader carries the text and header between these
 * steps.
 */
package com.amazon.switchyard.logging;

import android.util.Log;

import javax.inject.Inject;
import com.google.common.base.Charsets;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

class LogUploader {

    private static final String TAG = LogUploader.class.getName();

    /**
     * A single worker thread, so queued uploads run one at a time in the order they were
     * submitted.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private final LogUploaderRetryHelper logUploaderRetryHelper;

    private final LogHeader logHeader;

     /**
      * Posts one piece of log text, retrying up to the count set in the log config.
      */
     static class LogUploaderRetryHelper {
        private static final long REQUEST_RETRY_DURATION_MILLIS =
                TimeUnit.SECONDS.toMillis(3L);
        private final LogConfig logConfig;

        CloudWatchLogUploader cloudwatchLogUploader;

        @Inject
        LogUploaderRetryHelper(LogConfig logConfig,
                CloudWatchLogUploader cloudwatchLogUploader) {
            this.logConfig = logConfig;
            this.cloudwatchLogUploader = cloudwatchLogUploader;
        }

        /**
         * Empty text counts as success and sends no request. Otherwise up to
         * getMaxLogUploadRetryCount posts are made: 200 returns true, 500 returns false at once,
         * any other status waits three seconds and tries again, and an exception or interrupt
         * returns false. With a count of 3 and three replies of 503, three posts and three pauses,
         * about nine seconds in all, end in false. A count of 0 returns false with no post at all.
         */
        boolean uploadLogData(LogUploader.LogContentAndHeader logContentAndHeader) {
            String logData = logContentAndHeader.content;
            LogHeader.Header metadata = logContentAndHeader.header;
            if (logData.length() == 0) {
                return true;
            }
            for (int j = 0; j < logConfig.getMaxLogUploadRetryCount(); j++) {
                try {
                    int statusCode = cloudwatchLogUploader.postLogs(metadata, logData);
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        return true;
                    }
                    else if (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        return false;
                    }
                } catch (Exception e) {
                    Log.w(TAG, "Exception occurred while uploading logs", e);
                    return false;
                }
                // Wait at least this long before retrying.
                try {
                    Thread.sleep(REQUEST_RETRY_DURATION_MILLIS);
                } catch (InterruptedException e) {
                    Log.w("Log upload interrupted", e);
                    return false;
                }
            }
            return false;
        }
    }

      /**
       * Callbacks run on the executor's thread, not on the caller's.
       */
      interface UploadObserver {
        void onUploadSucceeded(File logFile);
        void onUploadFailed(File logFile);
    }

    @Inject
    LogUploader(LogUploaderRetryHelper logUploaderRetryHelper, LogHeader logHeader) {
        this.logUploaderRetryHelper = logUploaderRetryHelper;
        this.logHeader = logHeader;
    }

    /**
     * Uploads the given log file on a background thread and reports the outcome to the observer.
     *
     * @param file the file containing log data
     * @param uploadObserver notified whether the upload succeeded or failed
     */
    void uploadLogsAsync(final File file, final UploadObserver uploadObserver) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Any exception from the upload is logged and falls through to onUploadFailed, so
                // a failing file is still reported.
                try {
                    boolean isSuccessful = uploadLogSync(file);
                    if (isSuccessful) {
                        uploadObserver.onUploadSucceeded(file);
                        return;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception uploading. ", e);
                }
                uploadObserver.onUploadFailed(file);
            }
        });
    }

    /**
     * A zero-length file, which File.length also reports for a missing file, counts as uploaded
     * without reading or posting.
     */
    private boolean uploadLogSync(File file) {
        if (file.length() == 0) {
            return true;
        }
        LogContentAndHeader logContentAndHeader = resolveLogContentAndHeader(file);
        return logUploaderRetryHelper.uploadLogData(logContentAndHeader);
    }

    /**
     * A file with no stored metadata gets a new header whose serialized form is prepended to the
     * text. A file with metadata is read as it is, and its header may be replaced by
     * maybeSwapHeaderForOneWithUserId.
     */
    private LogContentAndHeader resolveLogContentAndHeader(File file) {
        LogHeader.Header metadata = logHeader.readMetadata(file);
        String logData;
        if (metadata == null) {
            metadata = logHeader.createHeader();
            logData = readLogAndPrependHeader(metadata, file);
        } else {
            metadata = maybeSwapHeaderForOneWithUserId(metadata);
            logData = readLog(file);
        }
        return new LogContentAndHeader(logData, metadata);
    }

    /**
     * A header with a null or empty userId is replaced by a new one from createHeader; the file
     * text read alongside it stays unchanged.
     */
    final LogHeader.Header maybeSwapHeaderForOneWithUserId(LogHeader.Header metadata) {
        if (metadata.userId == null || metadata.userId.isEmpty()) {
            metadata = logHeader.createHeader();
        }
        return metadata;
    }

    /** Reads logs from a file and returns them as a string, prepending the header to the logs. */
    private String readLogAndPrependHeader(LogHeader.Header metadata, File logFile) {
        Closer closer = Closer.create();
        try {
            // Sizes the buffer to the header bytes plus the file length so the copy seldom has to
            // grow it; a 120-byte header and a 4,000-byte file give a capacity of 4,120.
            byte[] metadataString = logHeader.createMetadata(metadata)
                    .getBytes(Charsets.UTF_8);
            int fileSize = metadataString.length + (int) logFile.length();
            ByteArrayOutputStream os = closer.register(new ByteArrayOutputStream(fileSize));
            FileInputStream fis = closer.register(new FileInputStream(logFile));
            os.write(metadataString);
            ByteStreams.copy(fis, os);
            return os.toString("UTF-8");
        } catch (FileNotFoundException e) {
            Log.w(TAG, "Could not find log file", e);
        } catch (IOException e) {
            Log.w(TAG, "IOException occurred while processing log file", e);
        } finally {
            try {
                closer.close();
            } catch (IOException e) {
                Log.w(TAG, "Could not close FileInputStream or ByteArrayOutputStream", e);
            }
        }
        return null;
    }


    /** Reads logs from a file and returns them as a string. */
    private String readLog(File logFile) {
        Closer closer = Closer.create();
        try {
            // The buffer capacity matches the file length; failures return null, as in
            // readLogAndPrependHeader.
            int logLength = (int) logFile.length();
            ByteArrayOutputStream os = closer.register(new ByteArrayOutputStream(logLength));
            FileInputStream fis = closer.register(new FileInputStream(logFile));
            ByteStreams.copy(fis, os);
            return os.toString("UTF-8");
        } catch (FileNotFoundException e) {
            Log.w(TAG, "Could not find log file", e);
        } catch (IOException e) {
            Log.w(TAG, "IOException occurred while processing log file", e);
        } finally {
            try {
                closer.close();
            } catch (IOException e) {
                Log.w(TAG, "Could not close FileInputStream or ByteArrayOutputStream", e);
            }
        }
        return null;
    }

    /**
     * Pairs the text to post with the header handed to the uploader alongside it.
     */
    static class LogContentAndHeader {
        final String content;
        final LogHeader.Header header;

        LogContentAndHeader(String content, LogHeader.Header header) {
            this.content = content;
            this.header = header;
        }
    }
}
