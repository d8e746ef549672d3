/*
 * Process-wide singleton that owns the log collection thread and the upload controls, and also
 * acts as the default handler for uncaught exceptions. initialize must run first: it builds the
 * injection component once, fills the @Inject fields, and applies the user id and upload schedule.
 * startService and stopService then create and retire a LogProcessingThread under
 * logProcessorLock. On a crash it uploads logs, stops the service and records an event when the
 * trace touches this package, then passes the exception to the handler installed before it.
 */
package com.amazon.switchyard.logging;

import android.content.Context;
import android.util.Log;

import javax.inject.Inject;
import javax.inject.Provider;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;

/**
 * This class is responsible for managing all the Log service and
 * callbacks. It is a singleton.
 */

public class LogManager implements Thread.UncaughtExceptionHandler, LogServiceController {
    /**
     * Callbacks whose custom header is null, used when initialize is called without callbacks.
     */
    static final LogCallbacks DEFAULT_CALLBACKS = new LogCallbacks() {
        @Override
        public String getCustomHeader() {
            return null;
        }
    };

    private static final String TAG = LogManager.class.getName();

    /**
     * Guards logProcessingThread while it is started, stopped, or cleared by a dying thread's
     * handler.
     */
    private final Object logProcessorLock = new Object();
    private final Object initializeLock = new Object();
    private LogProcessingThread logProcessingThread;
    private boolean initialized = false;

    @Inject LogDeviceInfo logDeviceInfo;
    @Inject Provider<LogProcessingThread> logProcessingThreadProvider;
    @Inject LogFileManager logFileManager;
    @Inject LogConfig logConfig;
    @Inject LogCallbacks logCallbacks;
    @Inject LogUploadStarter logUploadStarter;
    @Inject ScheduledLogUploader scheduledLogUploader;
    @Inject SharedPreferencesWrapper sharedPreferencesWrapper;
    @Inject LogConfigParser logConfigParser;
    @Inject RemoteLoggingSdkEventPublisher remoteLoggingSdkEventPublisher;

    public static final LogManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Runs when SingletonHolder is first loaded. The defaultUncaughtExceptionHandler initializer
     * runs before this body, so it captures the handler that was in place before this one replaces
     * it.
     */
    LogManager() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void initialize(@Nonnull final Context applicationContext, LogDeviceInfo logDeviceInfo) {
        initialize(applicationContext, logDeviceInfo, DEFAULT_CALLBACKS);
    }

    /**
     * Later calls return at once, even with different arguments. Injection must come before
     * setUserId, which returns early while logDeviceInfo is still null.
     */
    public void initialize(@Nonnull final Context applicationContext, LogDeviceInfo logDeviceInfo,
                           LogCallbacks logCallbacks) {
        synchronized (initializeLock) {
            if (initialized) {
                return;
            }

            SdkHostComponent injector = getInjector(logDeviceInfo, logCallbacks, applicationContext);
            injector.inject(this);
            setUserId(logDeviceInfo.getUserId());
            scheduledLogUploader.updateSchedule();
            initialized = true;
        }
    }

    SdkHostComponent getInjector(LogDeviceInfo logDeviceInfo, LogCallbacks logCallbacks, Context applicationContext) {
        return DaggerSdkHostComponent.builder().sdkHostModule(new SdkHostModule(logDeviceInfo, logCallbacks,
                applicationContext)).build();
    }

    /**
     * Start the logging service.
     */
    @Override
    public void startService() {
        // Only initialize sets initialized to true, so starting before it fails at once.
        synchronized (logProcessorLock) {
            if (!initialized) {
                throw new IllegalStateException("LogManager is not initialized");
            }

            if (isServiceRunning()) {
                // Ignore duplicate calls to start service.
                return;
            }

            // The provider yields a new thread on each get, which is needed because a Java thread
            // can be started only once.
            final LogProcessingThread logProcessingThread = logProcessingThreadProvider.get();
            logProcessingThread.setUncaughtExceptionHandler(
                    new Thread.UncaughtExceptionHandler() {
                        @Override
                        public void uncaughtException(Thread t, Throwable e) {
                            synchronized (logProcessorLock) {
                                Log.wtf(TAG,
                                        "LogProcessingThread died. Logs will no longer be collected.", e);
                                // Clears the field only if it still points at this thread, so a
                                // dead old thread cannot clear a newer one started after it.
                                if (LogManager.this.logProcessingThread == logProcessingThread) {
                                    LogManager.this.logProcessingThread = null;
                                }
                            }
                        }
                    });
            // Set before start so that isServiceRunning already reports true when the thread
            // begins.
            this.logProcessingThread = logProcessingThread;
            logProcessingThread.start();
            // stopService unschedules the periodic upload, so a start schedules it again.
            scheduledLogUploader.updateSchedule();
            remoteLoggingSdkEventPublisher.recordAppToggledServiceStateEvent();
        }
        Log.d(TAG, "Started logging service.");
    }

    @Override
    public void stopService() {
        synchronized (logProcessorLock) {
            if (!isServiceRunning()) {
                // Ignore duplicate calls to stop service.
                return;
            }
            scheduledLogUploader.unSchedule();
            // stopProcessing returns at once and stops the collector on a background thread, so
            // the field is cleared before collection has actually ended.
            logProcessingThread.stopProcessing();
            logProcessingThread = null;
            remoteLoggingSdkEventPublisher.recordAppToggledServiceStateEvent();
            Log.d(TAG, "Stopping logging service.");
        }
    }

    public void uploadLogsToClearDisk() {
        // The crash handler also calls this method, so crash-time uploads are recorded with this
        // same reason.
        remoteLoggingSdkEventPublisher.storeUploadInitiatedReason("AppRequested");
        logUploadStarter.maybeUploadLogsToClearDisk();
    }

    /**
     * Turn logging off. This only affects whether logs are uploaded.
     */
    public void turnOffUpload() {
        logConfig.setFileUploadingOn(false);
        remoteLoggingSdkEventPublisher.recordAppToggledUploadStateEvent();
        Log.d(TAG, "Log uploading turned off.");
    }

    /**
     * Turn logging back on. This only affects whether logs are uploaded.
     */
    public void turnOnUpload() {
        logConfig.setFileUploadingOn(true);
        remoteLoggingSdkEventPublisher.recordAppToggledUploadStateEvent();
        Log.d(TAG, "Log uploading turned on.");
    }

    /**
     * Whether or not Log uploading is enabled.
     *
     * @return True if enabled, else false.
     */
    public boolean isUploadEnabled() {
        // logConfig stays null until initialize injects it, so this reports false before then.
        return logConfig != null && logConfig.isUploadOn();
    }

    /**
     * Update the User Id
     */
    public void setUserId(String userId) {
        // Calls made before initialize are dropped because logDeviceInfo is still null; initialize
        // then applies logDeviceInfo.getUserId() itself.
        if (userId == null || userId.isEmpty()) {
            return;
        }

        if (logDeviceInfo == null) {
            return;
        }

        final String previousUserId = logConfig.getUserId();

        logConfig.updateForUserId(userId);

        // The file is rolled only on a real change: going from "a" to "b" rolls, while a first id
        // after null, or the same id again, does not.
        if (previousUserId != null && !previousUserId.equals(userId)) {
            // Copied to a local because another thread may set the field to null between the check
            // and the call.
            final LogProcessingThread logProcessingThread = this.logProcessingThread;
            if (logProcessingThread != null) {
                logProcessingThread.rollFileIfCollecting();
            }
        }
    }

    @Override
    public boolean isServiceRunning() {
        return logProcessingThread != null;
    }

    public void updateLogConfig(Map<String, String> data) {
        Log.i(TAG, "PUSH notification received. Preparing to parse.");
        logConfigParser.parseAndUpdateConfig(data);
        remoteLoggingSdkEventPublisher.recordAppChangedConfigEvent();
    }

    /**
     * Logs details and shuts logging down only while the service runs, but checks for the crash
     * metric either way. Any Exception raised here is swallowed. The finally block then forwards
     * to the previous default handler when one exists, so the platform's normal crash handling
     * still runs.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            if (isServiceRunning()) {
                // Both the thread name and the message must be present; otherwise only a fixed
                // line is logged.
                if (thread != null && thread.getName() != null && throwable != null &&
                        throwable.getMessage() != null) {
                    Log.e("Uncaught Exception", "Thread: " + thread.getName() + " Exception: " +
                            throwable.getMessage());
                    StackTraceElement[] stackTraceElementArray = throwable.getStackTrace();
                    for (StackTraceElement stackTraceElement : stackTraceElementArray) {
                        Log.e("", stackTraceElement.toString() + '\n');
                    }
                } else {
                    Log.e("Uncaught Exception", "Thread and message were unavailable.");
                }
                uploadLogsToClearDisk();
                stopService();
            }
            maybeSubmitCrashMetrics(throwable);
        } catch (Exception ex) {
            // Failures here must not keep the default handler from running.
        } finally {
            Thread.UncaughtExceptionHandler handler = this.defaultUncaughtExceptionHandler;
            if (handler != null) {
                handler.uncaughtException(thread, throwable);
            }
        }
    }

    /**
     * Scans only the throwable's own frames, not its causes. The first frame whose text names this
     * package records one event with the exception class, its message (possibly null) and a random
     * request id. The break limits this to one event per crash.
     */
    private void maybeSubmitCrashMetrics(Throwable throwable) {
        if (throwable != null) {
            StackTraceElement[] stackTraceElementArray = throwable.getStackTrace();
            for (StackTraceElement stackTraceElement : stackTraceElementArray) {
                if (stackTraceElement.toString().contains("com.amazon.switchyard.logging")) {
                    String crashReason = throwable.getClass().getName();
                    String crashMessage = throwable.getMessage();
                    String requestId = UUID.randomUUID().toString();
                    remoteLoggingSdkEventPublisher.recordSdkHasCrashedEvent(crashReason,
                            crashMessage, requestId);
                    break;
                }
            }
        }
    }

    private final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler();

    /**
     * The JVM initializes this holder once, on the first getInstance call, so INSTANCE is created
     * lazily without explicit locking.
     */
    private static class SingletonHolder {
        private static final LogManager INSTANCE = new LogManager();
    }
}
