/*
 * Groups a list of dimension feedback entries under one asin and encrypted merchant id.
 */
package com.amazon.vikreta.widgets.dimension.repo.data

/**
 * Equality compares the list element by element and in order.
 */
data class ProductDimensionsFeedbackModel(private val asin: String,
                                          private val encryptedMerchantId: String,
                                          private val dimensionRecommendationFeedbackList: List<DimensionRecommendationFeedback>)
