package com.amazon.vikreta.mobilecore.data.model.product

/**
 * Represents the data for a recommended dimension.
 */
data class RecommendedDimensionDataBO(
    /**
     * Confidence of the recommendation
     */
    val confidence: String,
    /**
     * Recommended value for the dimension
     */
    val recommendedValue: Double? = null,
    /**
     * Minimum value for the dimension
     */
    val recommendationRangeMinValue: Double? = null,
    /**
     * Maximum value for the dimension
     */
    val recommendationRangeMaxValue: Double? = null,
    /**
     * Timestamp of when the recommendation was made
     */
    val recommendationTimestamp: Long? = null
)
