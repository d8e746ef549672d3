/* Stand-in for the Scandit Data Capture SDK's time interval (the SDK is not served here). */
package com.scandit.datacapture.core.time;

public final class TimeInterval {
    private final long millis;

    private TimeInterval(long millis) {
        this.millis = millis;
    }

    public static TimeInterval millis(long millis) {
        return new TimeInterval(millis);
    }
}
