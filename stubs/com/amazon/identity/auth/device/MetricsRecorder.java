// Stand-in for the sign-in SDK's metrics recorder (plain local stand-in, see README): metrics are
// written to the Android log; nothing is sent.
package com.amazon.identity.auth.device;

import android.util.Log;

/** Records single metrics of the sign-in pieces. */
public final class MetricsRecorder {
    private static final String TAG = "IdentityMetrics";

    private MetricsRecorder() {
    }

    public static void record(final String metric) {
        Log.d(TAG, metric);
    }

    public static void recordMetric(final String metric, final String value) {
        Log.d(TAG, metric + "=" + value);
    }

    /** Reports that the metrics client was asked for before it was initialized. */
    public static void reportClientNotInitialized() {
        Log.w(TAG, "Metrics client used before initialization");
    }
}
