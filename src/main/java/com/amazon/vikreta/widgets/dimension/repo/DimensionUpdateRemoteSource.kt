/*
 * Wraps each HTTP call of the service client with timing and counting metrics, and turns the raw
 * Retrofit Response into a Completable or a Single. All three methods follow the same chain.
 * Subscribing starts a timer and adds to a count metric. Success, error or disposal stops that
 * timer. The response then goes to an ErrorResponseParser built with the operation name and that
 * operation's error-count metric key. Each operation has its own count, time and error keys.
 */
package com.amazon.vikreta.widgets.dimension.repo

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserCompletable
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserMetricData
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserSingle
import com.amazon.vikreta.widgets.VikretaWidgetsMetricKeys
import com.amazon.vikreta.widgets.dimension.repo.data.ProductDimensionsFeedbackModel
import com.amazon.vikreta.widgets.dimension.repo.data.UpdateDimensionModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Implementation of DimensionUpdateSource and calls the respective http handlers for backend calls
 */
internal class DimensionUpdateRemoteSource(
    private val dimensionUpdateServiceClient: DimensionUpdateServiceClient
) :
    DimensionUpdateSource {
    override fun updateDimension(updateDimensionModel: UpdateDimensionModel): Completable {
        return dimensionUpdateServiceClient.updateDimension(updateDimensionModel)
            .doOnSubscribe {
                // This runs on every subscription, so resubscribing or retrying starts a new timer
                // and adds to the count again.
                VMetrics.startTimerAndAddCounter("updateDimension",
                    VikretaWidgetsMetricKeys.UPDATE_DIMENSION_COUNT.metricKey,
                    VikretaWidgetsMetricKeys.UPDATE_DIMENSION_TIME.metricKey)
            }.doFinally {
                // doFinally fires after success, error or disposal, so the timer is stopped even
                // when the call fails or is cancelled.
                VMetrics.stopTimerAndRecord(VikretaWidgetsMetricKeys.UPDATE_DIMENSION_TIME.metricKey)
            }.flatMapCompletable {
                // The parser turns the Response<Void> into the returned Completable. It is given
                // this operation's name and error-count key.
                ErrorResponseParserCompletable<Void>( ErrorResponseParserMetricData("updateDimension",
                    VikretaWidgetsMetricKeys.UPDATE_DIMENSION_ERROR_COUNT.metricKey)
                ).apply(it)
            }
    }

    /**
     * Follows the same pattern, but uses flatMap because this parser yields a Single that carries
     * the flag map.
     */
    override fun getDimensionCheckFlags(): Single<Map<String, Boolean>> {
        return dimensionUpdateServiceClient.getDimensionCheckFlags()
            .doOnSubscribe{
                VMetrics.startTimerAndAddCounter("getDimensionCheckFlags",
                    VikretaWidgetsMetricKeys.GET_DIMENSION_CHECK_FLAGS_COUNT.metricKey,
                    VikretaWidgetsMetricKeys.GET_DIMENSION_CHECK_FLAG_TIME.metricKey)
            }.doFinally{
                // The same time key is used for start and stop, so the measurement pairs up with
                // the timer started on subscribe.
                VMetrics.stopTimerAndRecord(VikretaWidgetsMetricKeys.GET_DIMENSION_CHECK_FLAG_TIME.metricKey)
            }.flatMap {
                ErrorResponseParserSingle<Map<String, Boolean>>( ErrorResponseParserMetricData("getDimensionCheckFlags",
                    VikretaWidgetsMetricKeys.GET_DIMENSION_CHECK_FLAG_ERROR_COUNT.metricKey)
                ).apply(it)
            }
    }

    /**
     * Mirrors updateDimension but uses its own feedback keys, so feedback calls are timed and
     * counted apart from dimension updates.
     */
    override fun publishDimensionRecommendationFeedback(productDimensionsFeedbackModel: ProductDimensionsFeedbackModel): Completable {
        return dimensionUpdateServiceClient.publishDimensionRecommendationFeedback(productDimensionsFeedbackModel)
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter("publishDimensionRecommendationFeedback",
                    VikretaWidgetsMetricKeys.PUBLISH_RECOMMENDED_DIMENSION_FEEDBACK_COUNT.metricKey,
                    VikretaWidgetsMetricKeys.PUBLISH_RECOMMENDED_DIMENSION_FEEDBACK_TIME.metricKey)
            }.doFinally {
                VMetrics.stopTimerAndRecord(VikretaWidgetsMetricKeys.PUBLISH_RECOMMENDED_DIMENSION_FEEDBACK_TIME.metricKey)
            }.flatMapCompletable {
                ErrorResponseParserCompletable<Void>( ErrorResponseParserMetricData("publishDimensionRecommendationFeedback",
                    VikretaWidgetsMetricKeys.PUBLISH_RECOMMENDED_DIMENSION_FEEDBACK_ERROR_COUNT.metricKey)
                ).apply(it)
            }
    }
}
