/*
 * Maps each widget metric to the string key it is reported under. Eleven of the twelve keys end in
 * _count, _time or _error_count, so one operation can have a count, a timing and an error count.
 * multiEskuListClickCount is the exception.
 */
package com.amazon.vikreta.widgets

/**
 * Different widget module metrics
 */
@Suppress("EnumEntryName")
enum class VikretaWidgetsMetricKeys(val metricKey: String) {
    UPDATE_DIMENSION_COUNT("updateDimension_count"),
    UPDATE_DIMENSION_TIME("updateDimension_time"),
    UPDATE_DIMENSION_ERROR_COUNT("updateDimension_error_count"),
    GET_DIMENSION_CHECK_FLAGS_COUNT("getDimensionCheckFlags_count"),
    /**
     * This key is plain camel case with no underscore suffix, unlike its neighbours; editing the
     * string changes the reported metric name.
     */
    MULTI_ESKU_LIST_CLICK_COUNT("multiEskuListClickCount"),
    /**
     * The entry name says FLAG, singular, but the key keeps getDimensionCheckFlags, matching the
     * count entry above.
     */
    GET_DIMENSION_CHECK_FLAG_TIME("getDimensionCheckFlags_time"),
    GET_DIMENSION_CHECK_FLAG_ERROR_COUNT("getDimensionCheckFlags_error_count"),
    PUBLISH_RECOMMENDED_DIMENSION_FEEDBACK_TIME("publishRecommendedDimensionFeedback_time"),
    PUBLISH_RECOMMENDED_DIMENSION_FEEDBACK_ERROR_COUNT("publishRecommendedDimensionFeedback_error_count"),
    PUBLISH_RECOMMENDED_DIMENSION_FEEDBACK_COUNT("publishRecommendedDimensionFeedback_count"),
    MANUFACTURING_RADIO_BUTTON_SELECTED_COUNT("manufacturingRadioButtonSelected_count"),
    EXPIRY_RADIO_BUTTON_SELECTED_COUNT("expiryRadioButtonSelected_count"),
}
