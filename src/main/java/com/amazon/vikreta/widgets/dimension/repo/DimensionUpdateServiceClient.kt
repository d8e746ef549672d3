package com.amazon.vikreta.widgets.dimension.repo

import com.amazon.vikreta.widgets.dimension.repo.data.ProductDimensionsFeedbackModel
import com.amazon.vikreta.widgets.dimension.repo.data.UpdateDimensionModel

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit service client for the product dimension APIs.
 */
interface DimensionUpdateServiceClient {

    companion object {
        /**
         * Retrofit resolves a path starting with '/' against the host root of the base URL. This
         * one has no leading slash, so it resolves relative to the base URL's path, and the two
         * forms only coincide when the base URL has no path.
         */
        private const val DIMENSION_CHECK_FLAGS = "api/product-details/dimension-check-required"
        private const val PUBLISH_FEEDBACK = "/api/product-details/publish-feedback"
        private const val PRODUCT_DIMENSION_API_URL = "/api/product-details/dimensions"
    }

    /**
     * Service for updating the product dimension and weight info.
     * @param updateDimensionModel A UpdateDimensionModel object mapping to the body of the http call
     * @returns a Single with the http response
     */
    @PUT(PRODUCT_DIMENSION_API_URL)
    fun updateDimension(@Body updateDimensionModel: UpdateDimensionModel): Single<Response<Void>>

    /**
     * Service to get the dimension check flags required.
     */
    @GET(DIMENSION_CHECK_FLAGS)
    fun getDimensionCheckFlags(): Single<Response<Map<String, Boolean>>>

    /**
     * Service to publish dimension recommendation feedback.
     * @param productDimensionsFeedbackModel A ProductDimensionsFeedbackModel object mapping to the body of the http call
     * @returns a Single with the http response
     */
    @POST(PUBLISH_FEEDBACK)
    fun publishDimensionRecommendationFeedback(@Body productDimensionsFeedbackModel: ProductDimensionsFeedbackModel):
            Single<Response<Void>>
}
