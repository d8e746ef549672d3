/*
 * Bundles the device type, marketplace, OAuth helper and device data provider that
 * MetricsInitialiser feeds into the metrics factory.
 */
package com.amazon.vikreta.commons.metrics

import com.amazon.client.metrics.thirdparty.transport.OAuthHelper
import com.amazon.vikreta.commons.device.DeviceDataProvider

class MetricsProperties(val deviceTypeId: String,
                        val preferredMarketplace: String,
                        val oAuthHelper: OAuthHelper,
                        val deviceDataProvider: DeviceDataProvider)
