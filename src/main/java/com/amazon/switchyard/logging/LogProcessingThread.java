/*
 * A named thread that runs the logcat collector's collectLogs and stops it or rolls its file on
 * request. Stop and roll work goes to a short-lived background executor so the caller never
 * blocks. Stopping first waits on a latch that is shared with collectLogs.
 */
package com.amazon.switchyard.logging;

import javax.inject.Inject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class LogProcessingThread extends Thread {
    static final String TAG = LogProcessingThread.class.getName();

    private final LogcatCollector logcatCollector;
    private final CountDownLatch collectionStartedLatch = new CountDownLatch(1);

    @Inject
    LogProcessingThread(LogcatCollector logcatCollector) {
        super("LogManagerImpl:processAndFlushLogsToDisk");
        this.logcatCollector = logcatCollector;
    }

    @Override
    public void run() {
        logcatCollector.collectLogs(collectionStartedLatch);
    }

    void stopProcessing() {
        // Waits until the latch passed to collectLogs reaches zero, so a stop cannot reach the
        // collector before collection begins. An interrupt skips the wait but still stops.
        executeInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    collectionStartedLatch.await();
                } catch (InterruptedException e) {
                    // No action required.
                }
                logcatCollector.stopCollectingLogs();
            }
        });
    }

    void rollFileIfCollecting() {
        executeInBackground(new Runnable() {
            @Override
            public void run() {
                logcatCollector.rollFileIfCollecting();
            }
        });
    }

    /**
     * Creates a new single-thread executor for each task; shutdown right after submit lets that
     * task finish, and then the worker thread exits.
     */
    private void executeInBackground(Runnable runnable) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(runnable);
        executorService.shutdown();
    }
}
