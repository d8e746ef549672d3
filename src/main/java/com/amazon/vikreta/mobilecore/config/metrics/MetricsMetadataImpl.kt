/*
 * Passes build number, platform, app name and internal app name unchanged to MetricsMetadata;
 * ConfigModule fills them from AppDetails.
 */
package com.amazon.vikreta.mobilecore.config.metrics

import com.amazon.vikreta.commons.metrics.MetricsMetadata

class MetricsMetadataImpl(
    buildNumber: String,
    platform: String,
    appName: String,
    internalAppName: String
) : MetricsMetadata(
    buildNumber,
    platform,
    appName,
    internalAppName
)
