/*
 * Enumerates the metrics event names the SDK emits, from SDK actions such as crashes, uploads and
 * log-file archiving or deletion to app-driven toggles and config changes. toString returns the
 * constructor string, which for every constant equals its name.
 */
package com.amazon.switchyard.logging.metrics;

/**
 * The names of the metrics events that our SDK emits.
 *
 */
public enum EventNames {
    SDK_HAS_CRASHED("SDK_HAS_CRASHED"),
    SDK_INITIATED_LOGUPLOAD("SDK_INITIATED_LOGUPLOAD"),
    SDK_CALLED_CLOUDWATCH("SDK_CALLED_CLOUDWATCH"),
    SDK_COMPLETED_TIMETOLIVE("SDK_COMPLETED_TIMETOLIVE"),

    APP_TOGGLED_SERVICE("APP_TOGGLED_SERVICE"),
    APP_TOGGLED_UPLOAD("APP_TOGGLED_UPLOAD"),
    APP_CHANGED_CONFIG("APP_CHANGED_CONFIG"),

    SDK_ARCHIVED_LOGFILE("SDK_ARCHIVED_LOGFILE"),
    SDK_DELETED_LOGFILE("SDK_DELETED_LOGFILE"),
    SDK_FAILED_UPLOAD("SDK_FAILED_UPLOAD"),

    LOGCAT_PROCESS_HAS_DIED("LOGCAT_PROCESS_HAS_DIED");

    EventNames(String name) {
        this.name = name;
    }

    private final String name;

    @Override
    public String toString() {
        return this.name;
    }
}
