/*
 * Implements the adjustment data source against the service client. Each raw response is passed
 * through an error-response parser with flatMap, so callers get either the parsed value or an
 * error signal. Only the submit call returns a Completable, and it carries no value.
 */
package com.amazon.vikreta.inventory.adjustment.data

import com.amazon.vikreta.inventory.adjustment.data.model.AdjustInventoryRequest
import com.amazon.vikreta.inventory.adjustment.data.model.QuantityExpirationDetailForContainerSkuDisposition
import com.amazon.vikreta.mobilecore.data.model.product.ProductDetails
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserCompletable
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserSingle

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

class AdjustInventoryRemoteDataSource constructor(private val inventoryAdjustmentServiceClient: InventoryAdjustmentServiceClient) : AdjustInventoryDataSource {

    /**
     * The adjustmentType is sent through toString, which yields the enum name, so REMOVE becomes
     * "REMOVE". A null wsku is passed through to the client as is.
     */
    override fun getValidSourceDispositionsWithQuantity(
        containerId: String,
        itemId: String,
        adjustmentType: AdjustmentType,
        wsku: String?
    ): Single<MutableMap<String, QuantityExpirationDetailForContainerSkuDisposition>> =
        inventoryAdjustmentServiceClient
            .getValidSourceDispositionsWithQuantity(containerId, itemId, adjustmentType.toString(), wsku)
            .flatMap(ErrorResponseParserSingle())

    /**
     * Uses flatMapCompletable, so the parsed response is reduced to a plain completion or a
     * failure.
     */
    override fun submitInventoryForAdjustment(adjustInventoryRequest: AdjustInventoryRequest): Completable =
        inventoryAdjustmentServiceClient.submitInventoryForAdjustment(adjustInventoryRequest)
            .flatMapCompletable(ErrorResponseParserCompletable())

    override fun getESkusForScannedIdInSourceContainer(
        scannedId: String,
        containerId: String
    ): Single<ProductDetails> =
        inventoryAdjustmentServiceClient.getESkusForScannedIdInSourceContainer(scannedId, containerId)
            .flatMap(ErrorResponseParserSingle())

    override fun getProductByAnyId(scannedId: String): Single<ProductDetails> =
        inventoryAdjustmentServiceClient.getProductByAnyId(scannedId)
            .flatMap(ErrorResponseParserSingle())

    /**
     * The client and the parser both return a list of wSKU strings, which is emitted as an
     * ArrayList.
     */
    override fun getWskuForItem(esku: String, containerId: String): Single<ArrayList<String>> =
        inventoryAdjustmentServiceClient.getWskuForItem(esku, containerId)
            .flatMap(ErrorResponseParserSingle())
}
