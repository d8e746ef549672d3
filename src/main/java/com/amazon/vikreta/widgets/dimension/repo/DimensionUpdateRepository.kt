package com.amazon.vikreta.widgets.dimension.repo

import com.amazon.vikreta.widgets.dimension.repo.data.ProductDimensionsFeedbackModel
import com.amazon.vikreta.widgets.dimension.repo.data.UpdateDimensionModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Wrapper class around the DimensionUpdateSource which is responsible for abstracting the request from underlying
 * API calls using DimensionUpdateRemoteSource
 */
class DimensionUpdateRepository(private val dimensionUpdateSource: DimensionUpdateSource) {

    /**
     * This method updates the product dimension and weight info
     * @param updateDimensionModel The UpdateDimensionModel which we create for updating the dimension
     * @return Completable for success to make a call using rx scheduler.
     */
    fun updateDimension(updateDimensionModel: UpdateDimensionModel): Completable {
        // Passes the source's stream through unchanged. Retries, caching and threading are left to
        // whoever subscribes.
        return dimensionUpdateSource.updateDimension(updateDimensionModel)
    }

    /**
     * This method makes an call to fetch dimension check flags to figure out whether we need to do hard/soft
     * dimension checks or not.
     *
     * @return Single wrapping a map of the dimension check flags.
     */
    fun getDimensionCheckFlags(): Single<Map<String, Boolean>> {
        return dimensionUpdateSource.getDimensionCheckFlags()
    }

    /**
     * This method make an API call to send the Feedback for the recommended dimension value to the backend
     * @param productDimensionsFeedbackModel The data required to create the request
     * @return Completable for success to make a call using rx scheduler.
     */
    fun publishDimensionRecommendationFeedback(productDimensionsFeedbackModel: ProductDimensionsFeedbackModel): Completable {
        return dimensionUpdateSource.publishDimensionRecommendationFeedback(productDimensionsFeedbackModel)
    }

    /**
     * These are the names of the hard and soft dimension checks. A Kotlin map lookup returns null
     * for an absent key, so callers of getDimensionCheckFlags decide what a missing flag means.
     */
    companion object {
        const val HARD_CHECK_FLAG = "HARD_CHECK"
        const val SOFT_CHECK_FLAG = "SOFT_CHECK"
    }
}
