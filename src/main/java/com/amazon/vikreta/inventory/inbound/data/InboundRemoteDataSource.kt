/*
 * Remote implementation of InboundDataSource. Each method calls the matching InboundServiceClient
 * endpoint and wraps it in the same pipeline. On subscription it starts a timer and adds a count
 * metric through VMetrics. When the call ends in success, error or disposal, it stops that timer.
 * It then hands the Retrofit Response to an ErrorResponseParserSingle or
 * ErrorResponseParserCompletable, whose result is what the caller receives. saveMrpAfterValidation
 * is the only method that also gives its parser error metric data.
 */
package com.amazon.vikreta.inventory.inbound.data

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.inventory.InventoryMetricKeys
import com.amazon.vikreta.inventory.inbound.data.model.MrpInboundResponse
import com.amazon.vikreta.inventory.inbound.data.model.ReceiveAndStoreRequest
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.data.model.product.ProductDetails
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserCompletable
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserMetricData
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserSingle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class InboundRemoteDataSource(private var inboundServiceClient: InboundServiceClient) : InboundDataSource {

    override fun getProductDetailsForInbound(itemId: String): Single<ProductDetails> {
        return inboundServiceClient.getProductDetailsForInbound(itemId)
                .doOnSubscribe {
                    // doOnSubscribe runs once per subscription, so every re-subscription or retry
                    // adds to the count again and restarts the timer under the same time key.
                    VMetrics.startTimerAndAddCounter("getProductDetailsForInbound",
                            InventoryMetricKeys.GET_PRODUCT_DETAILS_FOR_INBOUND_COUNT.metricKey,
                            InventoryMetricKeys.GET_PRODUCT_DETAILS_FOR_INBOUND_TIME.metricKey)
                }
                .doFinally {
                    // doFinally fires after success, error or disposal, so the timer started on
                    // subscription is stopped on every ending; the stop call must use the same
                    // time key as the start.
                    VMetrics.stopTimerAndRecord(InventoryMetricKeys.GET_PRODUCT_DETAILS_FOR_INBOUND_TIME.metricKey)
                }
                .flatMap { ErrorResponseParserSingle<ProductDetails>().apply(it) }
    }

    /**
     * Uses the same timer-and-counter pattern under the larder item keys. withEligibilityCheck
     * goes to the client unchanged, including null.
     */
    override fun getLarderItemIdDetails(itemId: String, withEligibilityCheck: Boolean?): Single<ESkuDetail> = inboundServiceClient.getLarderItemIdDetails(itemId,withEligibilityCheck)
            .doOnSubscribe { VMetrics.startTimerAndAddCounter("getLarderItemIdDetails", InventoryMetricKeys.GET_LARDER_ITEM_DETAILS_COUNT.metricKey, InventoryMetricKeys.GET_LARDER_ITEM_DETAILS_TIME.metricKey) }
            .doFinally { VMetrics.stopTimerAndRecord(InventoryMetricKeys.GET_LARDER_ITEM_DETAILS_TIME.metricKey) }
            .flatMap { ErrorResponseParserSingle<ESkuDetail>().apply(it) }

    /**
     * Same as getProductDetailsForInbound, but it calls the MFN-channel endpoint and records under
     * its own count and time keys.
     */
    override fun getProductDetailsForInboundToMFNChannel(itemId: String): Single<ProductDetails> {
        return inboundServiceClient.getProductDetailsForInboundToMFNChannel(itemId)
                .doOnSubscribe {
                    VMetrics.startTimerAndAddCounter("getProductDetailsForInboundToMFNChannel",
                            InventoryMetricKeys.GET_PRODUCT_DETAILS_FOR_INBOUND_TO_MFN_CHANNEL_COUNT.metricKey,
                            InventoryMetricKeys.GET_PRODUCT_DETAILS_FOR_INBOUND_TO_MFN_CHANNEL_TIME.metricKey)
                }
                .doFinally {
                    VMetrics.stopTimerAndRecord(InventoryMetricKeys.GET_PRODUCT_DETAILS_FOR_INBOUND_TO_MFN_CHANNEL_TIME.metricKey)
                }
                .flatMap { ErrorResponseParserSingle<ProductDetails>().apply(it) }
    }

    /**
     * flatMapCompletable turns the Response into a Completable through
     * ErrorResponseParserCompletable<Void>, so callers learn only whether the call succeeded or
     * failed, not any body.
     */
    override fun receiveAndStore(receiveAndStoreRequest: ReceiveAndStoreRequest): Completable {
        return inboundServiceClient.receiveAndStore(receiveAndStoreRequest)
                .doOnSubscribe {
                    VMetrics.startTimerAndAddCounter("receiveAndStore",
                            InventoryMetricKeys.RECEIVE_AND_STORE_COUNT.metricKey,
                            InventoryMetricKeys.RECEIVE_AND_STORE_TIME.metricKey)
                }
                .doFinally {
                    VMetrics.stopTimerAndRecord(InventoryMetricKeys.RECEIVE_AND_STORE_TIME.metricKey)
                }.flatMapCompletable { ErrorResponseParserCompletable<Void>().apply(it) }
    }

    override fun saveMrpAfterValidation(
        itemId: String,
        currentStep: String,
        mrp: Double,
        unit: String,
        encryptedMerchantId: String?,
        previousMrp: Double?
    ): Single<MrpInboundResponse> {

        // The client takes its arguments in a different order from this method: itemId,
        // encryptedMerchantId, previousMrp, currentStep, mrp, unit. Keep this mapping in step with
        // the client signature, because mrp and previousMrp are both Doubles and swapping them
        // would still compile.
        return inboundServiceClient.saveMrpAfterValidation(
            itemId,
            encryptedMerchantId,
            previousMrp,
            currentStep,
            mrp,
            unit
        )
                .doOnSubscribe {
                    VMetrics.startTimerAndAddCounter("saveMrpAfterValidation",
                            InventoryMetricKeys.SAVE_MRP_AFTER_VALIDATION_COUNT.metricKey,
                            InventoryMetricKeys.SAVE_MRP_AFTER_VALIDATION_TIME.metricKey)
                }
                .doFinally {
                    // Unlike the other methods, the parser here is built with
                    // ErrorResponseParserMetricData, which carries the method name and
                    // SAVE_MRP_AFTER_VALIDATION_ERROR_COUNT for that parser's error handling.
                    VMetrics.stopTimerAndRecord(InventoryMetricKeys.SAVE_MRP_AFTER_VALIDATION_TIME.metricKey)
                }.flatMap { response: Response<MrpInboundResponse> ->
                    ErrorResponseParserSingle<MrpInboundResponse>(ErrorResponseParserMetricData(
                            "saveMrpAfterValidation",
                            InventoryMetricKeys.SAVE_MRP_AFTER_VALIDATION_ERROR_COUNT.metricKey
                    )).apply(response)
                }
    }
}
