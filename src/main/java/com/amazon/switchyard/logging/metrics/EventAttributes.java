/*
 * Enumerates the attribute keys that describe a metrics event: identity (application, platform,
 * device, user), configuration settings, upload and HTTP outcomes, crash details and file events.
 * Each constant stores the string given to its constructor, and toString returns that string;
 * since every string spells its constant's name, toString and name() yield the same text.
 */
package com.amazon.switchyard.logging.metrics;

/**
 * The attributes the developer can choose from to describe the event.
 *
 */
public enum EventAttributes {
    APPLICATION_ID("APPLICATION_ID"),
    APPLICATION_PLATFORM_NAME("APPLICATION_PLATFORM_NAME"),
    DEVICE_ID("DEVICE_ID"),
    USER_ID("USER_ID"),

    CONFIG_FILE_SIZE("CONFIG_FILE_SIZE"),
    CONFIG_FILE_QUANTITY("CONFIG_FILE_QUANTITY"),
    CONFIG_LOG_UPLOADING("CONFIG_LOG_UPLOADING"),
    CONFIG_SERVICE_STATUS("CONFIG_SERVICE_STATUS"),
    CONFIG_SYNC_INTERVAL("CONFIG_SYNC_INTERVAL"),
    CONFIG_SYNC_STATUS("CONFIG_SYNC_STATUS"),
    CONFIG_TIME_TO_LIVE("CONFIG_TIME_TO_LIVE"),

    LOG_UPLOAD_REASON("LOG_UPLOAD_REASON"),
    HTTP_STATUS_CODE("HTTP_STATUS_CODE"),

    CRASH_EXCEPTION_CLASS("CRASH_EXCEPTION_CLASS"),
    CRASH_EXCEPTION_MESSAGE("CRASH_EXCEPTION_MESSAGE"),

    CRASH_UUID("CRASH_UUID"),

    CLOUDWATCH_REQUEST_TYPE("CLOUDWATCH_REQUEST_TYPE"),

    HTTP_ERROR_MESSAGE("HTTP_ERROR_MESSAGE"),
    HTTP_ERROR_CODE("HTTP_ERROR_CODE"),
    UPLOAD_FAILURE_REASON("UPLOAD_FAILURE_REASON"),
    FILE_DELETION_REASON("FILE_DELETION_REASON"),
    FILE_NAME("FILE_NAME");

    EventAttributes(String name) {
        this.name = name;
    }

    private final String name;

    @Override
    public String toString() {
        return this.name;
    }
}
