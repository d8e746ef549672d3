/*
 * Fetches warehouse details and setup flags through WarehouseServiceClient and wraps each call
 * with VMetrics timing, call counts and error parsing. Both methods build the same chain: start a
 * counter and timer on subscribe, stop the timer when the call ends, then hand the raw Retrofit
 * Response to ErrorResponseParserSingle, whose result is the Single returned to the caller.
 */
package com.amazon.vikreta.mobilecore.warehouse

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys.GET_WAREHOUSE_DETAILS_COUNT
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys.GET_WAREHOUSE_DETAILS_ERROR_COUNT
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys.GET_WAREHOUSE_DETAILS_TIME
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys.GET_WAREHOUSE_SETUP_FLAGS_COUNT
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys.GET_WAREHOUSE_SETUP_FLAGS_ERROR_COUNT
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys.GET_WAREHOUSE_SETUP_FLAGS_TIME
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseSetupFlagsModel
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserMetricData
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserSingle

import io.reactivex.rxjava3.core.Single

class WarehouseRemoteDataSource(private var warehouseServiceClient: WarehouseServiceClient) :
    WarehouseDataSource {
    override fun getWarehouseDetails(): Single<WarehouseDetails> {
        return warehouseServiceClient.getWareHouseDetails()
            .doOnSubscribe {
                // Runs on every subscription, so each subscribe adds one to the count and starts
                // the timer keyed by the time metric.
                VMetrics.startTimerAndAddCounter(
                    "getWarehouseDetails",
                    GET_WAREHOUSE_DETAILS_COUNT.metricKey,
                    GET_WAREHOUSE_DETAILS_TIME.metricKey
                )
            }.doFinally {
                // doFinally fires on success, error or disposal, so the timer started on subscribe
                // is stopped on every outcome.
                VMetrics.stopTimerAndRecord(GET_WAREHOUSE_DETAILS_TIME.metricKey)
            }
            .flatMap {
                // The parser receives the method name and the error-count key for its metrics; its
                // apply turns the Response into the Single that replaces it in the chain.
                ErrorResponseParserSingle<WarehouseDetails>(
                    ErrorResponseParserMetricData(
                        "getWarehouseDetails",
                        GET_WAREHOUSE_DETAILS_ERROR_COUNT.metricKey
                    )
                ).apply(it)

            }
    }

    /**
     * Mirrors getWarehouseDetails, using the setup-flags endpoint and its own metric keys.
     */
    override fun getWarehouseSetupFlags(): Single<WarehouseSetupFlagsModel> {
        return warehouseServiceClient.getWarehouseSetupFlags()
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "getWarehouseSetupFlags",
                    GET_WAREHOUSE_SETUP_FLAGS_COUNT.metricKey,
                    GET_WAREHOUSE_SETUP_FLAGS_TIME.metricKey
                )
            }.doFinally {
                VMetrics.stopTimerAndRecord(GET_WAREHOUSE_SETUP_FLAGS_TIME.metricKey)
            }
            .flatMap {
                ErrorResponseParserSingle<WarehouseSetupFlagsModel>(
                    ErrorResponseParserMetricData(
                        "getWarehouseSetupFlags",
                        GET_WAREHOUSE_SETUP_FLAGS_ERROR_COUNT.metricKey
                    )
                ).apply(it)

            }
    }
}
