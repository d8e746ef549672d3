package com.amazon.vikreta.commons.metrics

/**
 * Metadata that needs to be used in all the metric lines.
 */
abstract class MetricsMetadata(val buildNumber: String, val platform: String, val appName: String, val internalAppName: String) {
    /**
     * All four values must be non-blank; internalAppName is the first argument to every
     * createMetricEvent call.
     */
    init {
        require(buildNumber.isNotBlank()) { "buildNumber required" }
        require(platform.isNotBlank()) { "platform required" }
        require(appName.isNotBlank()) { "appName required" }
        require(internalAppName.isNotBlank()) { "internal appName required" }
    }
}
