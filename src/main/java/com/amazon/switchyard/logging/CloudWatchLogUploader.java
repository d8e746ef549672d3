package com.amazon.switchyard.logging;

import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.amazon.switchyard.logging.util.TimeHelper;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Class responsible for upload logs to cloudwatch
 */
@Singleton
class CloudWatchLogUploader {
    private static final String TAG = CloudWatchLogUploader.class.getName();

    private final CloudWatchLogsHelper cloudwatchLogsHelper;
    private TimeHelper timeHelper;
    /**
     * Group names are year and month in the default time zone, so each calendar month gets its own
     * group. Locale.US keeps the digits ASCII.
     */
    private final SimpleDateFormat logGroupFormatter;
    private final RemoteLoggingSdkEventPublisher remoteLoggingSdkEventPublisher;

    // Cache the current log stream to minimize calls to cloudwatch
    private String currentLogGroupName;
    /**
     * These fields are cleared together in postLogs when the group or stream changes, so a token
     * never carries over to another stream.
     */
    private String currentLogStreamName;
    private String nextSequenceToken;

    /**
     * Constructs a new {@link CloudWatchLogUploader}
     */
    @Inject
    CloudWatchLogUploader(CloudWatchLogsHelper cloudwatchLogsHelper,
                          TimeHelper timeHelper,
                          RemoteLoggingSdkEventPublisher remoteLoggingSdkEventPublisher) {
        this.cloudwatchLogsHelper = cloudwatchLogsHelper;
        this.timeHelper = timeHelper;
        this.logGroupFormatter = new SimpleDateFormat("yyyyMM", Locale.US);
        this.remoteLoggingSdkEventPublisher = remoteLoggingSdkEventPublisher;
    }

    /**
     * Returns the log stream name
     * @param header The log header
     * @return the log stream name
     */
    String getLogStreamName(LogHeader.Header header) {
        // There is one stream per user and device: userId "u1" and deviceUuid "d9" give "u1_d9".
        return header.userId + "_" + header.deviceUuid;
    }

    /**
     * Returns the log group name
     * @return the log group name
     */
    String getLogGroupName() {
        return logGroupFormatter.format(
                timeHelper.currentTimeMillis());
    }

    /**
     * Attempts to upload logs into the cloud.
     *
     * Depending on the logHeader given, this method will decide which log group/logstream to
     * upload logs to. It will create the relevant log streams/groups as it executes. Finally, it
     * submits the pending events once the logs were uploaded.
     *
     * @param logHeader, describes the user and device the logs belong to.
     * @param rawLogs, the logs that we want to upload.
     *
     * @return HttpURLConnection.HTTP_OK upon success and HttpURLConnection.HTTP_INTERNAL_ERROR upon failure.
     */
    int postLogs(LogHeader.Header logHeader, String rawLogs) {
        // The group name is taken from the current time, so an upload after a month boundary moves
        // to a new group.
        String logGroupName = getLogGroupName();
        String logStreamName = getLogStreamName(logHeader);

        try {
            // Create the log group if it does not exist or first execution.
            // The getLogGroupName method ensures log groups are rolled over
            if (!logGroupName.equals(currentLogGroupName)) {
                // A group change also clears the cached stream and token, which forces the stream
                // to be created again inside the new group.
                cloudwatchLogsHelper.createLogGroup(logGroupName);
                currentLogGroupName = logGroupName;
                currentLogStreamName = null;
                nextSequenceToken = null;
            }

            // Create the log stream if it does not exist or the log group changed
            if (!logStreamName.equals(currentLogStreamName)) {
                // This runs whenever the user or device differs from the previous call, even
                // within the same group.
                cloudwatchLogsHelper.createLogStream(logGroupName, logStreamName);
                currentLogStreamName = logStreamName;
                nextSequenceToken = null;
            }

            // Get the nextToken if it is not available
            if (nextSequenceToken == null) {
                // The token is fetched only when none is cached. After a successful put, the token
                // returned by that put is reused.
                nextSequenceToken = cloudwatchLogsHelper.getNextSequenceToken(logGroupName, logStreamName);
            }

            // Attempt to upload the log content to cloudwatch
            // Then store the nextSequenceToken
            nextSequenceToken = cloudwatchLogsHelper.putLogEventsAndGetNextToken(
                    logGroupName,
                    logStreamName,
                    nextSequenceToken,
                    rawLogs);

            // Submit the pending events
            remoteLoggingSdkEventPublisher.submitEvents();
        } catch (Exception e) {
            // Any failure returns HTTP_INTERNAL_ERROR, including one from submitEvents after the
            // put succeeded. Cached group and stream names stay set; the token is cleared so the
            // next call fetches it again.
            nextSequenceToken = null;
            Log.e(TAG, "Failed to post logs", e);
            return HttpURLConnection.HTTP_INTERNAL_ERROR;
        }
        return HttpURLConnection.HTTP_OK;
    }
}
