package com.amazon.vikreta.mobilecore.exception

/**
 * Group method name and metric key
 *
 * @param methodName name of calling method in the class
 * @param metricKey value for the metric
 */
data class ErrorResponseParserMetricData(
    val methodName: String,
    val metricKey: String
)
