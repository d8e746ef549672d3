package com.amazon.vikreta.widgets.dimension.data

/**
 * Confidence level of a recommended dimension.
 */
enum class RecommendedDimensionConfidence {
    /**
     * Declaration order fixes ordinal values and enum comparison order.
     */
    ACCURATE,
    HIGH;
}
