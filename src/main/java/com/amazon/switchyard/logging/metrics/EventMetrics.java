package com.amazon.switchyard.logging.metrics;

/**
 * The metrics the developer can choose from to describe the event.
 *
 */
public enum EventMetrics {

    SUCCESS("SUCCESS"),
    DURATION("DURATION"),
    ITEM_COUNT("ITEM_COUNT"),
    PAYLOAD_SIZE("PAYLOAD_SIZE"),
    FILE_SIZE("FILE_SIZE");

    EventMetrics(String name) {
        this.name = name;
    }

    private final String name;

    /**
     * Returns the stored string rather than name(); keep both in step when renaming a constant.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
