// Stand-in for the sign-in SDK's timed metric (plain local stand-in, see README): the timing, the
// outcome and the counters are written to the Android log when the timer stops.
package com.amazon.identity.auth.device;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** Times one operation and collects counters for it. */
public final class MetricsTimer {
    private final String mName;
    private final long mStart;
    private final Map<String, Double> mCounters = new LinkedHashMap<>();
    private Boolean mSuccess;
    private boolean mStopped;

    private MetricsTimer(final String name) {
        mName = name;
        mStart = SystemClock.elapsedRealtime();
    }

    public static MetricsTimer start(final String name) {
        return new MetricsTimer(name);
    }

    public synchronized void setSuccess(final boolean success) {
        mSuccess = success;
    }

    public void addMetric(final String metric) {
        addCounter(metric, 1.0);
    }

    public synchronized void addCounter(final String counter, final double value) {
        final Double old = mCounters.get(counter);
        mCounters.put(counter, old == null ? value : old + value);
    }

    public synchronized void stop() {
        if (mStopped) {
            return;
        }
        mStopped = true;
        Log.d("IdentityMetrics", mName + " took " + (SystemClock.elapsedRealtime() - mStart) + " ms, success="
                + mSuccess + ", counters=" + mCounters);
    }
}
