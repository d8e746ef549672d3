/*
 * Sends JSON requests to the CloudWatch Logs HTTP API to create a log group, create a log stream,
 * look up a stream's upload sequence token and upload log text. Each request method builds a JSON
 * body and passes it through getSignedHttpPost, which sets the headers, gzips large bodies and
 * signs with Cognito credentials. The request then goes through the retry helper on a fresh HTTP
 * client, the timing and status go to the event publisher, and getResponseMessageContent reads the
 * reply. Every failure, including a non-success status, leaves as a CloudWatchException, and each
 * client's connection manager is shut down in finally. The token from getNextSequenceToken or from
 * a previous upload feeds the next upload.
 */
package com.amazon.switchyard.logging;

import android.util.Log;

import javax.inject.Inject;
import com.amazon.switchyard.logging.metrics.EventNames;
import com.amazon.switchyard.logging.util.ExponentialRetryHelper;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.google.common.base.Charsets;
import com.google.common.io.Closer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performs low level interaction with CloudWatch REST endpoints.
 */
class CloudWatchLogsHelper {
    /**
     * Key in a CloudWatch error body that names the error kind; isResourceAlreadyExist compares
     * its value with RESOURCE_ALREADY_EXISTS.
     */
    private static final String UNDERSCORE_TYPE = "__type";
    private static final String RESOURCE_ALREADY_EXISTS = "ResourceAlreadyExistsException";
    private static final String LOG_STREAM_NAME_STR = "logStreamName";
    private static final String LOG_STREAM_NAME_PREFIX = "logStreamNamePrefix";
    private static final String LOG_GROUP_NAME_STR = "logGroupName";
    private static final String SEQUENCE_TOKEN_STR = "sequenceToken";
    /**
     * Key read from an upload reply; UPLOAD_SEQUENCE_TOKEN is the per-stream key in a
     * DescribeLogStreams reply instead.
     */
    private static final String NEXT_SEQUENCE_TOKEN = "nextSequenceToken";
    private static final String LOG_STREAMS = "logStreams";
    private static final String UPLOAD_SEQUENCE_TOKEN = "uploadSequenceToken";
    /**
     * Every call is a POST to this one endpoint, unless the system property named below names
     * another. The signer region set in the constructor must name the same region, or the
     * signatures will not match.
     */
    private static final String PUBLIC_URI = "https://logs.us-west-2.amazonaws.com";
    /**
     * System property read on every request; when it is set, its value replaces PUBLIC_URI as the
     * POST target.
     */
    private static final String ENDPOINT_PROPERTY = "switchyard.logging.endpoint";
    private static final String REGION = "us-west-2";
    private static final String SERVICE = "logs";

    private static final String USER_AGENT_VALUE = "JavaTest";
    private static final String X_AMZ_JSON_CONTENT_TYPE = "application/x-amz-json-1.1";
    private static final String X_AMZ_TARGET = "X-Amz-Target";
    /**
     * These header values select the API operation; all requests share one URI and differ only in
     * this header and in the body.
     */
    private static final String X_AMZ_TARGET_VALUE_CREATELOGGROUP =
        "Logs_20140328.CreateLogGroup";
    private static final String X_AMZ_TARGET_VALUE_CREATELOGSTREAM =
        "Logs_20140328.CreateLogStream";
    private static final String X_AMZ_TARGET_VALUE_PUTLOGSTREAM =
        "Logs_20140328.PutLogEvents";
    private static final String X_AMZ_TARGET_VALUE_DESCRIBELOGSTREAM =
        "Logs_20140328.DescribeLogStreams";

    private static final String ACCEPT_HEADER = "Accept";
    private static final String RESPONSE_ACCEPT_TYPE = "application/json";

    private static final String GZIP_CONTENT_ENCODING = "gzip";
    /**
     * Only bodies strictly longer than this are gzipped: a 1024-byte body goes as-is, while a
     * 1025-byte body is compressed.
     */
    private static final int MIN_PAYLOAD_SIZE_IN_BYTES_TO_GZIP = 1024;

    private final CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider;
    /**
     * One signer per helper, fixed to REGION and SERVICE in the constructor and shared by every
     * request this helper signs.
     */
    private final AWS4Signer aws4RequestSigner;
    private final RemoteLoggingSdkEventPublisher remoteLoggingSdkEventPublisher;
    /**
     * Every request is sent through executeHttpPostWithRetries; the methods here only inspect the
     * response it finally returns.
     */
    private final ExponentialRetryHelper retryHelper;

    private static final String TAG = CloudWatchLogsHelper.class.getCanonicalName();

    @Inject
    CloudWatchLogsHelper(CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
                         RemoteLoggingSdkEventPublisher remoteLoggingSdkEventPublisher,
                         ExponentialRetryHelper retryHelper) {
        this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
        aws4RequestSigner = new AWS4Signer();
        this.remoteLoggingSdkEventPublisher = remoteLoggingSdkEventPublisher;
        this.retryHelper = retryHelper;
        aws4RequestSigner.setRegionName(REGION);
        aws4RequestSigner.setServiceName(SERVICE);
    }

    /**
     * A 200 status or a ResourceAlreadyExistsException body both count as success, so calling this
     * for an existing group does not throw; any other outcome throws.
     */
    void createLogGroup(String logGroupName) throws CloudWatchException {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpPost createLogGroupRequest = getSignedHttpPost(
                    getBodyForCreateGroup(logGroupName).getBytes(Charsets.UTF_8),
                    X_AMZ_TARGET_VALUE_CREATELOGGROUP);

            remoteLoggingSdkEventPublisher.startTimer(EventNames.SDK_CALLED_CLOUDWATCH.name());
            HttpResponse response = retryHelper.executeHttpPostWithRetries(httpClient, createLogGroupRequest);
            // Buffers the entity so its content can be read twice, first by isResourceAlreadyExist
            // and then for the exception message; a streamed entity's content can be consumed only
            // once.
            if (response.getEntity() != null) {
                response.setEntity(new BufferedHttpEntity(response.getEntity()));
            }

            int statusCode = response.getStatusLine().getStatusCode();
            // isResourceAlreadyExist runs only when the status is not 200, so a success body is
            // never parsed here.
            boolean isLogGroupCreatedOrAlreadyExist = statusCode == HttpURLConnection.HTTP_OK ||
                    isResourceAlreadyExist(response);
            // Closes the timer started above and reports the outcome with the request entity's
            // length, which is the compressed size when gzip was applied.
            remoteLoggingSdkEventPublisher.stopTimerAndReportCloudWatchEvent(
                    "createLogGroup", statusCode, isLogGroupCreatedOrAlreadyExist,
                    createLogGroupRequest.getEntity().getContentLength());

            if (!isLogGroupCreatedOrAlreadyExist) {
                throw new CloudWatchException(statusCode,
                    "createLogGroup: " + logGroupName +
                    ", where log group does not already exist",
                    getResponseMessageContent(response));
            }
        } catch (Exception e) {
            // Also catches the status CloudWatchException thrown just above, and JSON errors from
            // a non-JSON error body, so callers get this generic message with the real failure as
            // its cause.
            throw new CloudWatchException("Caught exception creating log group.", e);
        } finally {
            // Runs on success and on failure, releasing the connections of the per-call client.
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Same flow as createLogGroup, for a stream inside a group; a stream that already exists also
     * counts as success.
     */
    void createLogStream(String logGroupName, String logStreamName) throws CloudWatchException {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpPost createLogStreamRequest = getSignedHttpPost(
                    getBodyForCreateLogStream(logGroupName, logStreamName).getBytes(Charsets.UTF_8),
                    X_AMZ_TARGET_VALUE_CREATELOGSTREAM);

            remoteLoggingSdkEventPublisher.startTimer(EventNames.SDK_CALLED_CLOUDWATCH.name());
            HttpResponse response = retryHelper.executeHttpPostWithRetries(httpClient, createLogStreamRequest);
            if (response.getEntity() != null) {
                response.setEntity(new BufferedHttpEntity(response.getEntity()));
            }
            int statusCode = response.getStatusLine().getStatusCode();
            boolean isLogStreamCreatedOrAlreadyExist = statusCode == HttpURLConnection.HTTP_OK ||
                    isResourceAlreadyExist(response);
            remoteLoggingSdkEventPublisher.stopTimerAndReportCloudWatchEvent(
                    "createLogStream", statusCode, isLogStreamCreatedOrAlreadyExist,
                    createLogStreamRequest.getEntity().getContentLength());

            if (!isLogStreamCreatedOrAlreadyExist) {
                throw new CloudWatchException(statusCode, "createLogStream: " + logStreamName +
                                                          ", in log group: " + logGroupName,
                        getResponseMessageContent(response));
            }
        } catch (Exception e) {
            throw new CloudWatchException("Failed to create the log stream.", e);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Reads the whole body and parses it as one JSON object; a body that isn't JSON throws
     * JSONException, which the caller's catch wraps. Returns true only for an exact match, e.g.
     * {"__type":"ResourceAlreadyExistsException"}.
     */
    private boolean isResourceAlreadyExist(HttpResponse response) throws IOException, JSONException {
        String messageContent = getResponseMessageContent(response);
        JSONObject json = new JSONObject(messageContent);

         return json.has(UNDERSCORE_TYPE)
                 && json.getString(UNDERSCORE_TYPE).equals(RESOURCE_ALREADY_EXISTS);

    }

    /**
     * Makes REST call and sends a batch of log events to CloudWatch
     *
     * @param logGroupName the name of the AWS CloudWatch Logs Group the log stream is in
     * @param logStreamName the name of the AWS CloudWatch Logs stream the logs are sent to
     * @param nextSequenceToken  this is the next sequence token returned from a previous call to send a batch of logs
     * @param logEventsFileContent the file with the log events
     * @return nextSequenceToken This would be null if the response carries none
     */
    String putLogEventsAndGetNextToken(String logGroupName, String logStreamName,
                                       String nextSequenceToken, String logEventsFileContent)
                                       throws CloudWatchException {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            // Builds and signs the whole request, holding a single event timestamped now that
            // carries the entire file text as its message.
            HttpPost putLogEventsRequest =
                    getBodyForPutLogEvents(logGroupName, logStreamName,
                            nextSequenceToken, logEventsFileContent);

            remoteLoggingSdkEventPublisher.startTimer(EventNames.SDK_CALLED_CLOUDWATCH.name());
            // The entity is not buffered here because the body is read only once below.
            HttpResponse response = retryHelper.executeHttpPostWithRetries(httpClient,
                    putLogEventsRequest);
            int statusCode = response.getStatusLine().getStatusCode();

            // Only 200 counts as success; unlike the create calls, an upload has no already-exists
            // case.
            boolean isSuccess = statusCode == HttpURLConnection.HTTP_OK;
            remoteLoggingSdkEventPublisher.stopTimerAndReportCloudWatchEvent(
                    "putLogEvents", statusCode, isSuccess,
                    putLogEventsRequest.getEntity().getContentLength());
            // Read before the status check so the same text feeds both the failure event and the
            // exception.
            String responseMessageContent = getResponseMessageContent(response);

            if (!isSuccess) {
                // Recorded in addition to the timing event above, so a rejected upload produces
                // two publisher reports.
                remoteLoggingSdkEventPublisher.recordLogUploadFailureEvent(statusCode,
                        responseMessageContent, "httpError");
                throw new CloudWatchException(statusCode,
                    "putLogEvents in log group: "
                    + logGroupName + ", log stream: " + logStreamName
                    + ", with nextSequenceToken: " + nextSequenceToken,
                    responseMessageContent);
            }

            // A success body without nextSequenceToken yields null, while
            // {"nextSequenceToken":"abc"} returns "abc"; the parameter is reused as the result
            // variable.
            JSONObject json = new JSONObject(responseMessageContent);
            nextSequenceToken = null;
            if (json.has(NEXT_SEQUENCE_TOKEN)) {
                nextSequenceToken = json.getString(NEXT_SEQUENCE_TOKEN);
            }
            return nextSequenceToken;
        } catch (Exception e) {
            throw new CloudWatchException("Failed to put log events", e);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Finds the correct log stream in response and returns the upload sequence token embedded in the response
     *
     * @param logGroupName     the name of the CloudWatch Logs log group the log stream is in
     * @param logStreamName    the name of the CloudWatch Logs stream the logs will be sent to
     * @return                 nextSequenceToken, or null if the log stream or its token is not found
     */
    String getNextSequenceToken(String logGroupName, String logStreamName)
            throws CloudWatchException {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            // The stream name is sent as a name prefix, so the reply can list more streams than
            // the one wanted.
            HttpPost getNextToken =
                    getSignedHttpPost(getBodyForDescribeLogGroup(logGroupName,
                            logStreamName).getBytes(Charsets.UTF_8),
                            X_AMZ_TARGET_VALUE_DESCRIBELOGSTREAM);
            remoteLoggingSdkEventPublisher.startTimer(EventNames.SDK_CALLED_CLOUDWATCH.name());
            HttpResponse response = retryHelper.executeHttpPostWithRetries(httpClient, getNextToken);
            int statusCode = response.getStatusLine().getStatusCode();
            boolean isSuccess = statusCode == HttpURLConnection.HTTP_OK;
            remoteLoggingSdkEventPublisher.stopTimerAndReportCloudWatchEvent(
                    "describeLogStream", statusCode, isSuccess,
                    getNextToken.getEntity().getContentLength());
            String responseMessageContent = getResponseMessageContent(response);

            if (!isSuccess) {
                throw new CloudWatchException(statusCode,
                    "Get next sequence token error: " + logGroupName + ", log stream: "
                    + logStreamName,
                    responseMessageContent);
            }

            JSONObject json = new JSONObject(responseMessageContent);
            // The prefix can match several streams, so asking for "app" may list both "app" and
            // "app-2". Each entry's name is therefore compared exactly, a matching entry without
            // uploadSequenceToken is skipped, and the first match that has one wins.
            if (json.has(LOG_STREAMS)) {
                JSONArray logStreams = json.getJSONArray(LOG_STREAMS);
                for (int i = 0; i < logStreams.length(); i++) {
                    JSONObject log_stream = (JSONObject) logStreams.get(i);
                    if (log_stream.getString(LOG_STREAM_NAME_STR).equals(logStreamName) &&
                            log_stream.has(UPLOAD_SEQUENCE_TOKEN)) {
                        return log_stream.getString(UPLOAD_SEQUENCE_TOKEN);
                    }
                }
            }
            // Null covers a missing logStreams key, no exact match, or a match without a token;
            // passing this null to putLogEventsAndGetNextToken leaves sequenceToken out of the
            // request.
            return null;

        } catch (Exception e) {
            throw new CloudWatchException("Failed to get next sequence token", e);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Returns the signed request, not a body string. The JSON is logGroupName, logStreamName,
     * sequenceToken only when non-null, and logEvents holding one {timestamp, message} entry whose
     * timestamp is the build time, not anything taken from the log text.
     */
    @SuppressWarnings("checkstyle:overloadmethodsdeclarationorder")
    private HttpPost getBodyForPutLogEvents(String logGroupName, String logStreamName,
                                           String nextSequenceToken, String logEventsFile) throws JSONException {
        JSONObject postObject = new JSONObject();
        postObject.put(LOG_GROUP_NAME_STR, logGroupName);
        postObject.put(LOG_STREAM_NAME_STR, logStreamName);
        if (nextSequenceToken != null) {
            postObject.put(SEQUENCE_TOKEN_STR, nextSequenceToken);
        }

        JSONArray logEvents = new JSONArray();
        postObject.put("logEvents", logEvents);

        JSONObject logEvent = new JSONObject();
        logEvent.put("timestamp", System.currentTimeMillis());
        logEvent.put("message", logEventsFile);
        logEvents.put(logEvent);
        return getSignedHttpPost(postObject.toString().getBytes(Charsets.UTF_8),
                X_AMZ_TARGET_VALUE_PUTLOGSTREAM);
    }

    /**
     * The stream name goes in as logStreamNamePrefix, which is why getNextSequenceToken filters
     * the reply by exact name.
     */
    private String getBodyForDescribeLogGroup(String logGroupName, String logStreamPrefix) throws JSONException {
        /*Grab the logstream name
         * JSON should look like {"logGroupName":"x","logStreamNamePrefix":"x"}*/
        JSONObject postObject = new JSONObject();
        postObject.put(LOG_GROUP_NAME_STR,logGroupName);
        postObject.put(LOG_STREAM_NAME_PREFIX,logStreamPrefix);
        return postObject.toString();
    }

    private String getBodyForCreateGroup(String logGroupName) throws JSONException {
        JSONObject postObject = new JSONObject();
        postObject.put(LOG_GROUP_NAME_STR, logGroupName);
        return postObject.toString();
    }

    private String getBodyForCreateLogStream(String logGroupName, String logStreamName) throws JSONException {
        JSONObject postObject = new JSONObject();
        postObject.put(LOG_GROUP_NAME_STR, logGroupName);
        postObject.put(LOG_STREAM_NAME_STR, logStreamName);
        return postObject.toString();
    }

    /**
     * Builds and signs a HttpPost request object with remoting logger service headers.
     *
     * @param  body           The body to be associated with the request -- set to null if there is none.
     * @param  awsTarget       value for the "X-Amz-Target" header
     * @return httpRequest    the signed HTTP Post Object
     */
    private HttpPost getSignedHttpPost(byte[] body, String awsTarget) {
        // The endpoint is read per request, so a change to the system property takes effect on the
        // next call without a new helper.
        HttpPost httpRequest = new HttpPost(System.getProperty(ENDPOINT_PROPERTY, PUBLIC_URI));
        // setHeaders replaces any existing headers, so Content-Encoding is added afterwards with
        // addHeader to keep it.
        httpRequest.setHeaders(new BasicHeader[] {
                new BasicHeader("Content-Type", X_AMZ_JSON_CONTENT_TYPE),
                new BasicHeader("User-Agent", USER_AGENT_VALUE),
                new BasicHeader(X_AMZ_TARGET, awsTarget),
                new BasicHeader(ACCEPT_HEADER, RESPONSE_ACCEPT_TYPE)
        });

        // Compression happens before signing, so the signature covers the bytes actually sent.
        if (body != null && body.length > MIN_PAYLOAD_SIZE_IN_BYTES_TO_GZIP) {
            httpRequest.addHeader("Content-Encoding", GZIP_CONTENT_ENCODING);
            byte[] zippedRequestData = gzipData(body);
            httpRequest.setEntity(new ByteArrayEntity(zippedRequestData));
        } else {
            httpRequest.setEntity(new ByteArrayEntity(body));
        }

        // Wraps the same HttpPost for the signer, and that same object is what gets returned.
        CloudWatchLogPostRequest signableRequest = new CloudWatchLogPostRequest(httpRequest);
        // Credentials are requested from the caching provider at each signing rather than stored
        // in this helper.
        aws4RequestSigner.sign(signableRequest, cognitoCachingCredentialsProvider.getCredentials());
        return httpRequest;
    }

    /**
     * Compresses the whole array into one gzip stream. It returns null for null input or when
     * writing fails, and such an error is logged, not thrown.
     */
    private static byte[] gzipData(byte[] inputData) {
        byte[] compressedData = null;
        if (inputData != null) {
            Closer closer = Closer.create();
            ByteArrayOutputStream byteOutputStream = closer.register(new ByteArrayOutputStream());
            try {
                GZIPOutputStream zipStream = closer.register(new GZIPOutputStream(byteOutputStream));
                zipStream.write(inputData, 0, inputData.length);
                // finish writes the gzip trailer into byteOutputStream; without it toByteArray
                // would return an incomplete gzip stream.
                zipStream.finish();
                compressedData = byteOutputStream.toByteArray();
            } catch (IOException e) {
                Log.e(TAG, "An error occurred zipping CloudWatch request data.", e);
            } finally {
                // Closer closes the streams in reverse registration order, gzip stream first; a
                // close failure is only logged and leaves the result already taken unchanged.
                try {
                    closer.close();
                } catch (IOException e) {
                    Log.e(TAG, "Could not close output streams used for zipping CloudWatch request data.",
                            e);
                }
            }
        }
        return compressedData;
    }


    /**
     * Get the response message content for the given Http Response object.
     *
     * @param  resp            The Http Response object that was returned from the remote call.
     * @return response        The content of the response message.
     * @throws IOException     For I/O errors while reading response information.
     */
    private String getResponseMessageContent(HttpResponse resp) throws IOException {
        // readLine strips line terminators and the lines are joined with no separator, so a body
        // "a\nb" comes back as "ab"; JSON replies still parse because newlines there are only
        // whitespace.
        StringBuffer resultBuffer = new StringBuffer();
        Closer closer = Closer.create();
        try {
            // Assumes the response has an entity; reading consumes its content stream, so an
            // unbuffered entity cannot be read a second time.
            InputStreamReader inputStreamReader = closer.register(new InputStreamReader(resp.getEntity().getContent(), Charsets.UTF_8));
            BufferedReader reader = closer.register(new BufferedReader(inputStreamReader));

            String line = null;
            while ((line = reader.readLine()) != null) {
                resultBuffer.append(line);
            }
        } finally {
            try {
                // Closing the reader also closes the entity's content stream; a close error is
                // logged and the text already read is still returned.
                closer.close();
            } catch (IOException e) {
                Log.e(TAG, "Failed to close reader", e);
            }
        }
        return resultBuffer.toString();
    }

    /**
     * Error indicating a problem with sending data to CloudWatch.
     */
    static class CloudWatchException extends Exception {
        /**
         * The message joins status, action and raw reply, e.g. "Non success status code of 400 for
         * createLogStream: s, in log group: g. CloudWatch response message: {...}".
         */
        CloudWatchException(int status, String action, String responseMessage) {
            super("Non success status code of " + status + " for "
                + action + ". CloudWatch response message: " + responseMessage);
        }

        /**
         * Every request method wraps its failures through this constructor, status failures
         * included, keeping the original as the cause.
         */
        CloudWatchException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
