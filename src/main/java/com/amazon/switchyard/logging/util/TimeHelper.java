/*
 * Exposes Android uptime since boot, which excludes deep sleep, and wall-clock milliseconds as
 * injectable instance methods.
 */
package com.amazon.switchyard.logging.util;

import android.os.SystemClock;

import javax.inject.Inject;

public class TimeHelper {
    @Inject
    public TimeHelper() {
        // no-op.
    }

    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

}
