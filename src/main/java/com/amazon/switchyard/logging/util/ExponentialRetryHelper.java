/*
 * Sends one HttpPost through a caller-supplied HttpClient and repeats it after growing pauses
 * while the server answers 5xx or the call throws IOException. executeHttpPostWithRetries drives
 * the loop and asks getDelayInMillisForNextRetry for each pause. The delay and retry-limit fields
 * start from the static defaults and are read only by these two methods.
 */
package com.amazon.switchyard.logging.util;

import android.util.Log;

import javax.inject.Inject;

import java.io.IOException;
import java.io.InterruptedIOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

/**
 *  Helper functions to execute HttpPost request with exponential retry logic.
 *  It retries on IO errors and 5xx server responses, and stops once any other HTTP response arrives.
 */
public class ExponentialRetryHelper {

    private static final int MINIMUM_DELAY_MILLIS = 200;
    private static final int MAXIMUM_DELAY_MILLIS = 2000;
    private static final int MAX_RETRY_COUNT = 3;
    private static final int MULTIPLIER_MILLIS = 100;
    private static final int COEFFICIENT = 2;

    private int minimumDelayMillis = MINIMUM_DELAY_MILLIS;
    private int maximumDelayMillis = MAXIMUM_DELAY_MILLIS;
    private int maxRetryCount = MAX_RETRY_COUNT;
    private int multiplier = MULTIPLIER_MILLIS;

    private static final String TAG = ExponentialRetryHelper.class.getName();

    @Inject
    public ExponentialRetryHelper() {
    }

    /**
     * The delay is minimum + multiplier × 2^retryCount, capped at the maximum. With the defaults,
     * retryCount 0, 1, 2 and 3 give 300, 400, 600 and 1000 ms, so the 2000 ms cap is not reached
     * before the retry limit.
     */
    private long getDelayInMillisForNextRetry(final int retryCount) {
        long powerOfCoefficient = (long) Math.pow(COEFFICIENT, retryCount);
        long delayInMillisForNextRetry = minimumDelayMillis
            + (multiplier * powerOfCoefficient);
        if (delayInMillisForNextRetry > maximumDelayMillis) {
            return maximumDelayMillis;
        }
        return delayInMillisForNextRetry;
    }

    /**
     * Execute HttpPost with exponential retry logic
     * @param httpClient the HttpClient
     * @param httpPost the HttpPost request
     * @throws IOException if there is any network problem
     * @return a HttpResponse
     */
    public HttpResponse executeHttpPostWithRetries(final HttpClient httpClient, final HttpPost httpPost) throws IOException {
        int retryCount = 0;
        boolean shouldRetry;
        HttpResponse response = null;
        boolean shouldThrowException = false;
        IOException exception = null;
        do {
            shouldRetry = true;
            try {
                // Consumes the previous attempt's entity before sending again so its content is
                // released; on the first pass response is null and this step is skipped.
                if (response != null && response.getEntity() != null) {
                    response.getEntity().consumeContent();
                }
                response = httpClient.execute(httpPost);
                int statusCode = response.getStatusLine().getStatusCode();
                // Only a status from 500 to 599 keeps shouldRetry true; 200, any 3xx or 4xx, or
                // anything above 599 returns that response as is.
                if (statusCode == 200 || statusCode < 500 || statusCode > 599) {
                    shouldRetry = false;
                }
            } catch (IOException e) {
                Log.e(TAG, "exception happened when executing the post request, will retry...", e);
                if (retryCount == maxRetryCount) {
                    shouldThrowException = true;
                    exception = e;
                }
            } finally {
                // The pause runs after every retryable attempt, including the last. Four straight
                // 5xx answers sleep 300, 400, 600 and 1000 ms and then return the last response.
                // An IOException on the fourth attempt is thrown after its pause, while earlier
                // ones are only logged.
                if (shouldRetry) {
                    try {
                        Thread.sleep(getDelayInMillisForNextRetry(retryCount));
                    } catch (InterruptedException e) {
                        Log.e(TAG, "Failed to delay before next retry of " + retryCount, e);
                        // Restores the interrupt flag and reports the interruption as an
                        // IOException subtype, so callers handle it through the declared throws
                        // clause.
                        Thread.currentThread().interrupt();
                        throw new InterruptedIOException("Interrupted before retry " + retryCount);
                    }
                    retryCount++;
                }
               if (shouldThrowException) {
                   throw exception;
               }
            }
        } while (shouldRetry && (retryCount <= maxRetryCount));
        return response;
    }
}
