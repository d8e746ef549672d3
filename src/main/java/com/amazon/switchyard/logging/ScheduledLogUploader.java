/*
 * Runs periodic log uploads on a handler created for this class, timed against uptime
 * milliseconds. updateSchedule arms or clears the pending upload depending on whether uploading
 * and sync are both on, and it is called again whenever one of three preference keys changes. Each
 * run of UploadRunnable tags the upload reason with the event publisher, records the run time,
 * starts the upload, and then calls updateSchedule, which keeps the chain of runs going.
 */
package com.amazon.switchyard.logging;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.amazon.switchyard.logging.util.HandlerFactory;
import com.amazon.switchyard.logging.util.TimeHelper;

@Singleton
class ScheduledLogUploader implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = ScheduledLogUploader.class.getName();
    private final Handler logUploadHandler;
    private final LogUploadStarter logUploadStarter;
    private final UploadRunnable uploadRunnable;
    private final LogConfig logConfig;
    private final TimeHelper timeHelper;
    private final RemoteLoggingSdkEventPublisher remoteLoggingSdkEventPublisher;
    /**
     * Holds a value from timeHelper.uptimeMillis(), which schedule adds the sync interval to; zero
     * means no time has been recorded yet.
     */
    private long lastUploadTimeUtcMillis = 0;

    @Inject
    ScheduledLogUploader(LogUploadStarter logUploadStarter,
                         LogConfig logConfig,
                         HandlerFactory handlerFactory,
                         TimeHelper timeHelper,
                         SharedPreferencesWrapper sharedPreferencesWrapper,
                         RemoteLoggingSdkEventPublisher remoteLoggingSdkEventPublisher) {

        logUploadHandler = handlerFactory.create(TAG);
        this.logUploadStarter = logUploadStarter;
        this.logConfig = logConfig;
        this.timeHelper = timeHelper;
        this.remoteLoggingSdkEventPublisher = remoteLoggingSdkEventPublisher;
        uploadRunnable = new UploadRunnable();
        // Starting from construction time means the first upload falls one sync interval after
        // this object is created.
        this.lastUploadTimeUtcMillis = timeHelper.uptimeMillis();
        // Registering in the constructor means every constructed instance listens for preference
        // changes.
        sharedPreferencesWrapper.registerForUpdates(this);
    }


    /**
     * Both upload and sync must be on; if either is off, any pending upload is cancelled.
     */
    public void updateSchedule() {
        if(logConfig.isUploadOn() && logConfig.getIsSyncRunning()) {
            schedule();
        }
        else {
            unSchedule();
        }
    }

    /**
     * Only changes to the interval, sync status or upload switch affect timing, so other keys are
     * ignored.
     */
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("syncinterval".equals(key) ||
                "syncstatus".equals(key) ||
                "loguploading".equals(key)) {
            updateSchedule();
        }
    }

    /**
     * For example, a last upload at 10,000 ms and an interval of 900,000 ms post the next run at
     * 910,000 ms uptime; a time already in the past makes the handler run it as soon as it can.
     */
    public void schedule() {
        long lastUploadTimeUtcMillis = this.lastUploadTimeUtcMillis;
        if (lastUploadTimeUtcMillis == 0) {
            lastUploadTimeUtcMillis = timeHelper.uptimeMillis();
        }
        reSchedule(lastUploadTimeUtcMillis + logConfig.getSyncIntervalMillis());
    }

    public void unSchedule() {
        // Passing null removes every callback and message on this handler, not only the upload
        // runnable.
        logUploadHandler.removeCallbacksAndMessages(null);
    }

    private void reSchedule(long uptimeMillis) {
        // Clearing first leaves at most one upload pending, however often the schedule is updated.
        unSchedule();
        logUploadHandler.postAtTime(uploadRunnable, uptimeMillis);
    }

    /**
     * The reason is stored before the upload starts so that an upload event raised on this thread
     * is labelled "PeriodicTimer". A RuntimeException is logged and swallowed, so updateSchedule
     * still runs and the next upload is still posted.
     */
    private class UploadRunnable implements Runnable {
        public void run() {
            try {
                remoteLoggingSdkEventPublisher.storeUploadInitiatedReason("PeriodicTimer");
                lastUploadTimeUtcMillis = timeHelper.uptimeMillis();
                logUploadStarter.maybeUploadLogsToClearDisk();
            } catch (RuntimeException e) {
                Log.wtf(TAG, "Error starting scheduled upload.", e);
            }
            updateSchedule();
        }

    }
}
