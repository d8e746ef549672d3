/*
 * Implements the data source over the HTTP client. Each call sends a request and passes the raw
 * response to ErrorResponseParserSingle, and the Single that the parser returns becomes the call's
 * result. Only the MRP call records metrics: it counts and times requests with VMetrics and gives
 * the parser metric data so that errors can be counted.
 */
package com.amazon.vikreta.inventory.data.shared

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.inventory.InventoryMetricKeys
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserMetricData
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserSingle

import io.reactivex.rxjava3.core.Single

class InventoryRemoteDataSource internal constructor(
        private var inventoryServiceClient: InventoryServiceClient
): InventoryDataSource {
    override fun getBinsForItem(esku: String, wsku: String?): Single<List<BinItemInfo>> {
        return inventoryServiceClient
                .getBinsForItem(larderItemId = esku, wsku = wsku)
                .flatMap {
                    // No metric data is given here, unlike the MRP call below.
                    ErrorResponseParserSingle<List<BinItemInfo>>(null).apply(it)
                }
    }

    override fun getMrpsForItem(esku: String): Single<ArrayList<Double>> {
        return inventoryServiceClient
                .getMrpsForItem(larderItemId = esku)
                .doOnSubscribe {
                    VMetrics.startTimerAndAddCounter(
                            "getMrpsForItem",
                            InventoryMetricKeys.GET_MRPS_FOR_ITEM_COUNT.metricKey,
                            InventoryMetricKeys.GET_MRPS_FOR_ITEM_TIME.metricKey
                    )
                }
                .doFinally {
                    VMetrics.stopTimerAndRecord(
                            InventoryMetricKeys.GET_MRPS_FOR_ITEM_TIME.metricKey
                    )
                }
                .flatMap {
                    ErrorResponseParserSingle<ArrayList<Double>>(
                        ErrorResponseParserMetricData("getMrpsForItem", InventoryMetricKeys.GET_MRPS_FOR_ITEM_ERROR_COUNT.metricKey))
                            .apply(it)
                }
    }

}
