/*
 * Starts an upload pass to free disk space, but only when the log config has uploads turned on;
 * otherwise it does nothing.
 */
package com.amazon.switchyard.logging;

import javax.inject.Inject;

class LogUploadStarter {

    private LogcatCollector logcatCollector;

    private final LogFileManager logFilesManager;

    private LogConfig logConfig;

    @Inject
    LogUploadStarter(LogcatCollector logcatCollector, LogFileManager logFilesManager, LogConfig logConfig) {
        this.logcatCollector = logcatCollector;
        this.logFilesManager = logFilesManager;
        this.logConfig = logConfig;
    }

    /**
     * Rolling first hands the file being written to the file manager for archiving before the
     * upload pass starts.
     */
    void maybeUploadLogsToClearDisk() {
        if (logConfig.isUploadOn()) {
            logcatCollector.rollFileIfCollecting();
            logFilesManager.uploadFilesToClearDisk();
        }
    }
}
