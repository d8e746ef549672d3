/*
 * Carries feedback on one recommended dimension: its values and units before and after the
 * feedback, plus the recommendation's unit and data.
 */
package com.amazon.vikreta.widgets.dimension.repo.data

import com.amazon.vikreta.mobilecore.data.model.product.RecommendedDimensionDataBO

/**
 * Every property is private, yet the generated equals, hashCode and toString still include it.
 */
data class DimensionRecommendationFeedback(private val dimensionType: String,
    private val preRecommendationFeedbackDimensionUOM: String,
    private val postRecommendationFeedbackDimensionUOM: String,
    private val recommendationDimensionUOM: String,
    private val preRecommendationFeedbackValue: Double,
    private val postRecommendationFeedbackValue: Double,
    private val recommendedDimensionDataBO: RecommendedDimensionDataBO,
)
