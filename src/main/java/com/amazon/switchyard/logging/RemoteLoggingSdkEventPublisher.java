/*
 * Builds and sends usage events about the logging SDK to the mobile analytics event client. Every
 * event starts from createEventWithDefaults, which stamps app, user and device ids plus a snapshot
 * of the current logging config. Most record methods then call recordAndSubmitEvent, which queues
 * the event and flushes the client at once. The CloudWatch timing path is different: startTimer
 * and stopTimerAndReportCloudWatchEvent must be called in that order on the same thread, and the
 * resulting event is only queued until something submits. Upload reasons are likewise handed from
 * storeUploadInitiatedReason to recordSdkInitiatedUploadEvent through a per-thread cache.
 */
package com.amazon.switchyard.logging;

import android.content.Context;

import javax.inject.Inject;
import com.amazon.switchyard.logging.metrics.EventAttributes;
import com.amazon.switchyard.logging.metrics.EventMetrics;
import com.amazon.switchyard.logging.metrics.EventNames;
import com.amazon.switchyard.logging.util.TimeHelper;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class RemoteLoggingSdkEventPublisher {

    private final MobileAnalyticsManager mobileAnalyticsManager;
    private final Context context;
    private final LogConfig logConfig;
    private final LogDeviceInfo logDeviceInfo;
    private final TimeHelper timeHelper;
    private final LogServiceController logServiceController;
    /**
     * Maps a thread id to that thread's timers, each keyed by event name and holding the start
     * time in milliseconds from timeHelper; an inner map is only created and read under the
     * current thread's own id.
     */
    private final Map<Long, Map<String, Long>> eventStartTimeCache = Collections.synchronizedMap(new HashMap<Long, Map<String, Long>>());
    /**
     * Holds, per thread id, the upload reason from storeUploadInitiatedReason until
     * recordSdkInitiatedUploadEvent removes it on the same thread.
     */
    private final Map<Long, String> initiatedUploadReasonCache = Collections.synchronizedMap(new HashMap<Long, String>());

    @Inject
    public RemoteLoggingSdkEventPublisher(MobileAnalyticsManager mobileAnalyticsManager,
                                          Context context,
                                          LogConfig logConfig,
                                          LogDeviceInfo logDeviceInfo,
                                          TimeHelper timeHelper,
                                          LogServiceController logServiceController) {


        this.mobileAnalyticsManager = mobileAnalyticsManager;
        this.context = context;
        this.logConfig = logConfig;
        this.logDeviceInfo = logDeviceInfo;
        this.timeHelper = timeHelper;
        this.logServiceController = logServiceController;
    }

    /**
     * The three strings become attributes on an SDK_HAS_CRASHED event, which also gets SUCCESS 1.0
     * and DURATION 0.0 and is submitted immediately.
     */
    public void recordSdkHasCrashedEvent(String eventName,String eventMessage,String uuid) {
        AnalyticsEvent event = createEventWithDefaults(EventNames.SDK_HAS_CRASHED.name());
        addDefaultMetricWithDefaultValues(event);
        event.withAttribute(EventAttributes.CRASH_EXCEPTION_CLASS.name(), eventName)
                .withAttribute(EventAttributes.CRASH_EXCEPTION_MESSAGE.name(), eventMessage)
                .withAttribute(EventAttributes.CRASH_UUID.name(), uuid);
        recordAndSubmitEvent(event);
    }

    /**
     * Carries only the default attributes and metrics, so the new service state shows up through
     * the CONFIG_SERVICE_STATUS snapshot.
     */
    public void recordAppToggledServiceStateEvent() {
        AnalyticsEvent event = createEventWithDefaults(EventNames.APP_TOGGLED_SERVICE.name());
        addDefaultMetricWithDefaultValues(event);
        recordAndSubmitEvent(event);
    }

    public void recordAppToggledUploadStateEvent() {
        AnalyticsEvent event = createEventWithDefaults(EventNames.APP_TOGGLED_UPLOAD.name());
        addDefaultMetricWithDefaultValues(event);
        recordAndSubmitEvent(event);

    }

    public void recordAppChangedConfigEvent() {
        AnalyticsEvent event = createEventWithDefaults(EventNames.APP_CHANGED_CONFIG.name());
        addDefaultMetricWithDefaultValues(event);
        recordAndSubmitEvent(event);
    }


    /**
     * Calling again with the same name on the same thread before stopping overwrites the earlier
     * start time.
     */
    public void startTimer(final String event) {
        final long clock = timeHelper.currentTimeMillis();
        final long threadId = Thread.currentThread().getId();
        if (!eventStartTimeCache.containsKey(threadId)) {
            eventStartTimeCache.put(threadId, new HashMap<String, Long>());
        }

        eventStartTimeCache.get(threadId).put(event, clock);
    }

    /**
     * The timer is looked up under the SDK_CALLED_CLOUDWATCH name, so startTimer must have been
     * given that same string on this thread; without it nothing is recorded. The event is queued
     * but not submitted until submitEvents or a later recordAndSubmitEvent flushes the client.
     */
    public void stopTimerAndReportCloudWatchEvent(final String methodName, final int statusCode, final boolean isSuccess, final double payloadSize) {
        AnalyticsEvent event = stopTimerAndCreateEvent(EventNames.SDK_CALLED_CLOUDWATCH.name());
        if (null != event) {
            event.withAttribute(EventAttributes.CLOUDWATCH_REQUEST_TYPE.name(), methodName)
                    .withAttribute(EventAttributes.HTTP_STATUS_CODE.name(), Integer.toString(statusCode));
            double status = getSuccessMetricValue(isSuccess);
            event.withMetric(EventMetrics.PAYLOAD_SIZE.name(), payloadSize)
                    .withMetric(EventMetrics.SUCCESS.name(), status);
            recordEvent(event);
        }
    }

    /**
     * A second call before the reason is consumed replaces the first.
     */
    public void storeUploadInitiatedReason(String reason) {
        long threadID = Thread.currentThread().getId();
        initiatedUploadReasonCache.put(threadID, reason);
    }


    /**
     * Takes and removes this thread's stored reason, falling back to "Unknown", so each stored
     * reason labels at most one upload event. Unlike the toggle events, no default SUCCESS or
     * DURATION metric is added.
     */
    public void recordSdkInitiatedUploadEvent(double fileCount) {
        long threadID = Thread.currentThread().getId();
        String reason;
        if (initiatedUploadReasonCache.containsKey(threadID)) {
            reason = initiatedUploadReasonCache.remove(threadID);
        } else {
            reason = "Unknown";
        }
        AnalyticsEvent event = createEventWithDefaults(EventNames.SDK_INITIATED_LOGUPLOAD.name());
        event.withAttribute(EventAttributes.LOG_UPLOAD_REASON.name(), reason)
                .withMetric(EventMetrics.ITEM_COUNT.name(), fileCount);
        recordAndSubmitEvent(event);
    }


    /**
     * Returns null when this thread has no start time for eventName. For example, a start at 1000
     * ms and a stop at 1250 ms give a DURATION metric of 250.0.
     */
    private AnalyticsEvent stopTimerAndCreateEvent(String eventName) {
        final long clock = timeHelper.currentTimeMillis();
        final long threadId = Thread.currentThread().getId();
        Long startTime = null;
        if (eventStartTimeCache.containsKey(threadId)) {
            startTime = eventStartTimeCache.get(threadId).remove(eventName);
        }

        if (null == startTime) {
            // There was no matching start event cached.
            return null;
        }

        // Dropping the emptied inner map keeps the outer cache from holding an entry for every
        // thread that ever timed something.
        if (0 == eventStartTimeCache.get(threadId).size()) {
            // No more events cached, remove this thread entry.
            eventStartTimeCache.remove(threadId);
        }

        long duration = clock - startTime;

        AnalyticsEvent event = createEventWithDefaults(eventName);
        event.withMetric(EventMetrics.DURATION.name(), (double) duration);
        return event;

    }

    /**
     * Config values are read at call time and turned into strings, so each event records the
     * settings as they were when it was created.
     */
    private AnalyticsEvent createEventWithDefaults(String eventName) {
        return mobileAnalyticsManager.getEventClient().createEvent(eventName).
                withAttribute(EventAttributes.APPLICATION_ID.name(), context.getApplicationInfo().packageName).
                withAttribute(EventAttributes.USER_ID.name(), logConfig.getUserId()).
                withAttribute(EventAttributes.DEVICE_ID.name(), logDeviceInfo.getDeviceId()).

                withAttribute(EventAttributes.CONFIG_FILE_SIZE.name(), Integer.toString(logConfig.getRotatedLogFileSize())).
                withAttribute(EventAttributes.CONFIG_FILE_QUANTITY.name(), Integer.toString(logConfig.getMaxRotatedLogCount())).
                withAttribute(EventAttributes.CONFIG_LOG_UPLOADING.name(), Boolean.toString(logConfig.isUploadOn())).
                withAttribute(EventAttributes.CONFIG_SERVICE_STATUS.name(), Boolean.toString(logServiceController.isServiceRunning())).
                withAttribute(EventAttributes.CONFIG_SYNC_INTERVAL.name(), Integer.toString(logConfig.getSyncIntervalMinutes())).
                withAttribute(EventAttributes.CONFIG_SYNC_STATUS.name(), Boolean.toString(logConfig.getIsSyncRunning()));
    }

    /**
     * Turns the flag into 1.0 for success and 0.0 for failure, so the metric can be summed or
     * averaged.
     */
    private double getSuccessMetricValue(boolean isSuccess) {
        double status = 1.0;
        if (!isSuccess) {
            status = 0.0;
        }
        return status;
    }

    /**
     * Gives untimed events the same SUCCESS and DURATION metrics that timed events carry, with
     * success assumed and zero duration.
     */
    private void addDefaultMetricWithDefaultValues(AnalyticsEvent event) {
        event.withMetric(EventMetrics.SUCCESS.name(), 1.0).
                withMetric(EventMetrics.DURATION.name(), 0.0);
    }

    /**
     * Submitting flushes everything queued on the client, including CloudWatch events that were
     * only recorded.
     */
    private void recordAndSubmitEvent(AnalyticsEvent event) {
        this.mobileAnalyticsManager.getEventClient().recordEvent(event);
        this.mobileAnalyticsManager.getEventClient().submitEvents();
    }

    private void recordEvent(AnalyticsEvent event) {
        this.mobileAnalyticsManager.getEventClient().recordEvent(event);
    }

    /**
     * Lets callers flush events queued by recordEvent without recording a new one.
     */
    public void submitEvents() {
        this.mobileAnalyticsManager.getEventClient().submitEvents();
    }

    /**
     * The error code is turned into a string by concatenation, and ITEM_COUNT is fixed at 1.0
     * because each call reports one failed upload.
     */
    public void recordLogUploadFailureEvent(int errorCode,String errorMessage,String exceptionMessage){
        AnalyticsEvent event = createEventWithDefaults(EventNames.SDK_FAILED_UPLOAD.name());
        event.withAttribute(EventAttributes.HTTP_STATUS_CODE.name(),  ""+errorCode)
                .withAttribute(EventAttributes.HTTP_ERROR_MESSAGE.name(), errorMessage)
                .withAttribute(EventAttributes.UPLOAD_FAILURE_REASON.name(), exceptionMessage)
                .withMetric(EventMetrics.ITEM_COUNT.name(), 1.0);
        recordAndSubmitEvent(event);
    }

    /**
     * Reports one deleted file, with its size as a metric and the reason and name as attributes.
     */
    public void recordLogFileDeletionEvent(String reason, double size,String fileName){
        AnalyticsEvent event = createEventWithDefaults(EventNames.SDK_DELETED_LOGFILE.name());
        event.withAttribute(EventAttributes.FILE_DELETION_REASON.name(), reason)
                .withAttribute(EventAttributes.FILE_NAME.name(),fileName)
                .withMetric(EventMetrics.ITEM_COUNT.name(),1.0)
                .withMetric(EventMetrics.FILE_SIZE.name(),size);
        recordAndSubmitEvent(event);

    }

    public void recordLogFileArchivedEvent(String logFilePath, double fileSize) {
        AnalyticsEvent event = createEventWithDefaults(EventNames.SDK_ARCHIVED_LOGFILE.name());
        event.withAttribute(EventAttributes.FILE_NAME.name(),logFilePath)
                .withMetric(EventMetrics.ITEM_COUNT.name(),1.0)
                .withMetric(EventMetrics.FILE_SIZE.name(),fileSize);
        recordAndSubmitEvent(event);
    }
}
