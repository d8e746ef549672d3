/*
 * Sets up metrics once per process: initialiseMetrics configures the Android metrics factory with
 * device id, OAuth helper, device type and marketplace, then hands the resulting factory and the
 * metadata to VMetrics. A holder object supplies the one instance, and the isInitialized flag, set
 * under the instance lock only after both steps return, makes repeat calls throw.
 */
package com.amazon.vikreta.commons.metrics

import android.content.Context
import com.amazon.client.metrics.thirdparty.AndroidMetricsFactoryImpl
import com.amazon.client.metrics.thirdparty.MetricsFactory

class MetricsInitialiser private constructor() {

    companion object {
        val instance: MetricsInitialiser
            @JvmStatic
            get() = SingletonHolder.instance
    }

    private var isInitialized: Boolean = false

    @JvmName("isInitialized")
    fun isInitialized(): Boolean {
        return this.isInitialized
    }

    fun initialiseMetrics(context: Context, metricsProperties: MetricsProperties, metricsMetadata: MetricsMetadata) {
        synchronized(this) {
            // Repeat calls throw IllegalStateException rather than reconfiguring the factory.
            check(!isInitialized) { "MetricsInitialiser is already initialized" }

            val metricsFactory = initializeDCM(context, metricsProperties)
            initialiseVMetric(metricsMetadata, metricsFactory)

            isInitialized = true
        }
    }

    private fun initialiseVMetric(metricsMetadata: MetricsMetadata, metricsFactory: MetricsFactory) {
        if (!VMetrics.instance.isInitialized) {
            VMetrics.instance.initialize(metricsMetadata, metricsFactory)
        }
    }

    private fun initializeDCM(context: Context, metricsProperties: MetricsProperties): MetricsFactory {
        // Each setter takes the context; getInstance is called last, after all four values are
        // set.
        AndroidMetricsFactoryImpl.setDeviceId(context, metricsProperties.deviceDataProvider.getDeviceSerialNumber())
        AndroidMetricsFactoryImpl.setOAuthHelper(context, metricsProperties.oAuthHelper)
        AndroidMetricsFactoryImpl.setDeviceType(context, metricsProperties.deviceTypeId)
        AndroidMetricsFactoryImpl.setPreferredMarketplace(context, metricsProperties.preferredMarketplace)
        return AndroidMetricsFactoryImpl.getInstance(context)
    }

    fun updatePreferredMarketplace(context: Context, preferredMarketplace: String) {
        // Changes only the factory's marketplace; the MetricsProperties and the initialised flag
        // are left as they were.
        AndroidMetricsFactoryImpl.setPreferredMarketplace(context, preferredMarketplace)
    }

    private object SingletonHolder {
        @JvmField
        internal val instance = MetricsInitialiser()
    }
}
