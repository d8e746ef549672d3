// Stand-in for the sign-in SDK's time helper (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import java.util.concurrent.TimeUnit;

/** Durations in milliseconds. */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** The duration given in the unit, in milliseconds. */
    public static long convert(final long duration, final TimeUnit unit) {
        return unit.toMillis(duration);
    }
}
