/*
 * Records metrics through one shared factory set once by initialize, using the metadata's
 * internalAppName as the program name of every event. Counter and one-shot timer helpers create an
 * event and record it immediately, while startTimer and stopTimer keep an event in metricMap
 * between the two calls, keyed by metric name, so stopTimerAndRecord can finish and record it
 * later. Helpers that create or record an event dereference dcm and the metadata with !!, so
 * initialize must run first or they throw NullPointerException.
 */
package com.amazon.vikreta.commons.metrics

import com.amazon.client.metrics.thirdparty.MetricEvent
import com.amazon.client.metrics.thirdparty.MetricsFactory
import com.amazon.vikreta.commons.logging.VLog

/**
 * This class contains all the methods that help in recording metrics.
 */

class VMetrics {

    //VMetrics is singleton in nature. This ensures that we have only a single instance of VMetrics.
    private object SingletonHolder {
        @JvmField
        internal val instance = VMetrics()
    }

    companion object {
        val instance: VMetrics
            @JvmStatic
            get() = SingletonHolder.instance

        @JvmStatic
        fun createMetricEvent(methodName: String): MetricEvent {
            return instance.dcm!!.createMetricEvent(instance.vMetricsMetadata!!.internalAppName, methodName)
        }

        //This should be called at the start of an operation.
        @JvmStatic
        fun startTimer(methodName: String, metricName: String) {
            synchronized(instance.metricMap) {
                // A name that is already running is not restarted; the first start time wins and
                // the caller only gets a warning.
                if (instance.metricMap.containsKey(metricName)) {
                    VLog.w("Metric name already exists. Skipping.", metricName)
                    return
                }
                val metricEvent = createMetricEvent(methodName)
                metricEvent.startTimer(metricName)
                // Keyed by metric name alone, so two methods timing the same name share one slot.
                instance.metricMap[metricName] = metricEvent
            }
        }

        //This should be called at the end of an operation.
        @JvmStatic
        fun stopTimer(metricName: String): MetricEvent? {
            synchronized(instance.metricMap) {
                // Stopping an unknown or already stopped name returns null, which record and
                // stopTimerAndRecord treat as nothing to do.
                if (!instance.metricMap.containsKey(metricName)) {
                    VLog.w("Metric name does not exist. Skipping.", metricName)
                    return null
                }

                val metricEvent = instance.metricMap[metricName]!!
                metricEvent.stopTimer(metricName)
                // Removing the entry lets the same name be started again.
                instance.metricMap.remove(metricName)
                return metricEvent
            }
        }

        @JvmStatic
        fun startTimerAndAddCounter(methodName: String, counterMetricName: String, timerMetricName: String, counter: Double = 1.0) {
            // The counter is recorded right away as its own event, while the timer event waits in
            // the map for stopTimer.
            addCounter(methodName, counterMetricName, counter)
            startTimer(methodName, timerMetricName)
        }

        @JvmStatic
        fun stopTimerAndRecord(metricKey: String) {
            val metricEvent = stopTimer(metricKey)

            if (metricEvent != null) {
                record(metricEvent)
            }
        }

        @JvmStatic
        fun addTimer(methodName: String, metricName: String, timerValue: Double): MetricEvent {
            val metricEvent = createMetricEvent(methodName)
            metricEvent.addTimer(metricName, timerValue)

            return metricEvent
        }

        @JvmStatic
        fun addTimerAndRecord(methodName: String, metricName: String, timerValue: Double) {
            // Example: addTimerAndRecord("load", "Latency", 120.0) records one event holding a
            // 120.0 timer under Latency.
            record(addTimer(methodName, metricName, timerValue))
        }

        @JvmStatic
        fun record(metricEvent: MetricEvent?) {
            if (metricEvent == null) {
                return
            }
            instance.dcm!!.record(metricEvent)
        }

        @JvmStatic
        fun addCounter(className: String, metricKey: String, value: Double = 1.0) {
            // Each call records a separate event; value defaults to 1.0.
            record(createCounter(className, metricKey, value))
        }

        private fun createCounter(methodName: String, metricName: String, value: Double): MetricEvent {
            val metricEvent = createMetricEvent(methodName)
            metricEvent.addCounter(metricName, value)

            return metricEvent
        }
    }

    var dcm: MetricsFactory? = null
        private set
    var isInitialized: Boolean = false
        private set
    var vMetricsMetadata: MetricsMetadata? = null
        private set

    /**
     * Metric events with a running timer, keyed by metric name.
     * An event stays here from startTimer until stopTimer is called, and is recorded afterwards.
     */
    private val metricMap = mutableMapOf<String, MetricEvent>()

    internal fun initialize(vMetricsMetadata: MetricsMetadata, metricsFactory: MetricsFactory) {
        synchronized(this) {
            check(!isInitialized) { "VMetrics is already initialized" }

            this.vMetricsMetadata = vMetricsMetadata
            this.dcm = metricsFactory
            isInitialized = true
        }
    }
}
