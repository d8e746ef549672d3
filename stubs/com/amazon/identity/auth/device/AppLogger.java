// Stand-in for the sign-in SDK's logger (plain local stand-in, see README): writes to the Android log.
package com.amazon.identity.auth.device;

import android.util.Log;

/** Static logging calls of the sign-in pieces; a one-argument call logs the tag alone. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void trace(final String tag) {
        Log.v(tag, tag);
    }

    public static void debug(final String tag) {
        Log.d(tag, tag);
    }

    public static void debug(final String tag, final String message) {
        Log.d(tag, message);
    }

    public static void info(final String tag, final String message) {
        Log.i(tag, message);
    }

    public static void log(final String tag, final String message) {
        Log.i(tag, message);
    }

    public static void logInfo(final String tag) {
        Log.i(tag, tag);
    }

    public static void logInfo(final String tag, final String message) {
        Log.i(tag, message);
    }

    public static void warn(final String tag, final String message) {
        Log.w(tag, message);
    }

    public static void error(final String tag, final String message) {
        Log.e(tag, message);
    }

    public static void error(final String tag, final String message, final Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Logs the error and records the named metric. */
    public static void error(final String tag, final String message, final String metric) {
        Log.e(tag, message);
        MetricsRecorder.record(metric);
    }

    /** Logs the error with its cause and records the named metric. */
    public static void error(final String tag, final String message, final Throwable throwable, final String metric) {
        Log.e(tag, message, throwable);
        MetricsRecorder.record(metric);
    }

    public static void logError(final String tag, final String message, final Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Logs the message and records the named metric. */
    public static void logWithMetric(final String tag, final String message, final String metric) {
        Log.i(tag, message);
        MetricsRecorder.record(metric);
    }
}
