/*
 * Exposes the inventory adjustment calls by forwarding each one unchanged to the injected data
 * source and returning that source's Rx stream as is. It covers looking up valid source
 * dispositions with quantities, resolving scanned IDs to product details, mapping an eSKU to wSKUs
 * and submitting the adjustment request. The repository adds no caching, threading or error
 * handling of its own.
 */
package com.amazon.vikreta.inventory.adjustment.data

import com.amazon.vikreta.inventory.adjustment.data.model.AdjustInventoryRequest
import com.amazon.vikreta.inventory.adjustment.data.model.QuantityExpirationDetailForContainerSkuDisposition
import com.amazon.vikreta.mobilecore.data.model.product.ProductDetails

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

/**
 * AdjustmentDataModule wires this repository to the remote data source. Every call here therefore
 * ends as a service client call whose response goes through an error-response parser. Results and
 * errors reach subscribers without change.
 */
class AdjustInventoryDataRepository constructor(private val adjustInventoryDataSource: AdjustInventoryDataSource) {

    /**
     * Get sourceDisposition from containerId
     */
    fun getValidSourceDispositionsWithQuantity(
        containerId: String,
        itemId: String,
        adjustmentType: AdjustmentType,
        wsku: String? = null
    ): Single<MutableMap<String, QuantityExpirationDetailForContainerSkuDisposition>> =
        adjustInventoryDataSource.getValidSourceDispositionsWithQuantity(containerId, itemId, adjustmentType, wsku)

    /**
     * Gets all ESKUs for scanned container or item
     */
    fun getESkusForScannedIdInSourceContainer(scannedId: String, containerId: String): Single<ProductDetails> =
        adjustInventoryDataSource.getESkusForScannedIdInSourceContainer(scannedId, containerId)

    /**
     * Gets all IDs for scanned container or item
     */
    fun getProductByAnyId(scannedId: String): Single<ProductDetails> =
        adjustInventoryDataSource.getProductByAnyId(scannedId)

    /**
     * Submits adjustment request
     */
    fun submitInventoryForAdjustment(adjustInventoryRequest: AdjustInventoryRequest): Completable =
        adjustInventoryDataSource.submitInventoryForAdjustment(adjustInventoryRequest)

    /**
     * Gets wSKUs given eSKU
     */
    fun getWskuForItem(esku: String, containerId: String): Single<ArrayList<String>> =
        adjustInventoryDataSource.getWskuForItem(esku, containerId)
}
