package com.amazon.vikreta.commons.logging

/**
 * Metadata that needs to be used in all the log lines.
 */
abstract class VLogHeader(val buildNumber: String, val platform: String, val appName: String) {
    /**
     * Each field must be non-blank; a blank one throws IllegalArgumentException at construction.
     */
    init {
        require(buildNumber.isNotBlank()) { "buildNumber required" }
        require(platform.isNotBlank()) { "platform required" }
        require(appName.isNotBlank()) { "appName required" }
    }
}
