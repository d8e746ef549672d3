/*
 * Turns the feature flag call into a Single of FeatureFlags. Each request is counted and timed,
 * and its raw Response is handed to ErrorResponseParserSingle. ActivityDataStore.load zips the
 * result with the warehouse calls.
 */
package com.amazon.vikreta.mobilecore.access

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys.GET_FEATURE_FLAG_MAP_COUNT
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys.GET_FEATURE_FLAG_MAP_ERROR_COUNT
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys.GET_FEATURE_FLAG_MAP_TIME
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlags
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserMetricData
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserSingle
import io.reactivex.rxjava3.core.Single

class AccessRemoteDataSource(private val accessClient: AccessClient) {

    fun getFeatureFlagMap(): Single<FeatureFlags> {
        return accessClient.getFeatureFlagMap()
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "getFeatureFlagMap",
                    GET_FEATURE_FLAG_MAP_COUNT.metricKey,
                    GET_FEATURE_FLAG_MAP_TIME.metricKey
                )
            }.doFinally {
                // doFinally fires on success, error or disposal, so the time key is recorded for
                // failed or dropped loads too.
                VMetrics.stopTimerAndRecord(GET_FEATURE_FLAG_MAP_TIME.metricKey)
            }
            .flatMap {
                // Gets the whole Response, along with the method name and error-count key for its
                // metrics.
                ErrorResponseParserSingle<FeatureFlags>(
                    ErrorResponseParserMetricData(
                        "getFeatureFlagMap",
                        GET_FEATURE_FLAG_MAP_ERROR_COUNT.metricKey
                    )
                ).apply(it)
            }
    }
}
