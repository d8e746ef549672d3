package com.amazon.vikreta.widgets.dimension.repo

import com.amazon.vikreta.widgets.dimension.repo.data.ProductDimensionsFeedbackModel
import com.amazon.vikreta.widgets.dimension.repo.data.UpdateDimensionModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Data source for all possibly sources to get dimension.
 */
interface DimensionUpdateSource {

    /**
     * Service for updating the product dimension and weight info.
     * @param updateDimensionModel A UpdateDimensionModel object mapping to the body of the http call
     * @returns a Completable
     */
    fun updateDimension(updateDimensionModel: UpdateDimensionModel): Completable

    /**
     * Service to get the dimension check flags required.
     */
    fun getDimensionCheckFlags(): Single<Map<String, Boolean>>

    /**
     * Service to publish dimension recommendation feedback.
     * @param productDimensionsFeedbackModel A ProductDimensionsFeedbackModel object mapping to the body of the http call
     * @returns a Completable
     */
    fun publishDimensionRecommendationFeedback(productDimensionsFeedbackModel: ProductDimensionsFeedbackModel): Completable
}
