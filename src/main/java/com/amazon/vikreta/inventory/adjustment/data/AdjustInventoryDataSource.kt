package com.amazon.vikreta.inventory.adjustment.data

import com.amazon.vikreta.inventory.adjustment.data.model.AdjustInventoryRequest
import com.amazon.vikreta.inventory.adjustment.data.model.QuantityExpirationDetailForContainerSkuDisposition
import com.amazon.vikreta.mobilecore.data.model.product.ProductDetails

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

/**
 * wsku defaults to null on this interface. Implementations may not declare their own default, so
 * every implementation gets this null when callers omit it.
 */
interface AdjustInventoryDataSource {

    /**
     * Get sourceDispositionList FROM containerId
     */
    fun getValidSourceDispositionsWithQuantity(
        containerId: String,
        itemId: String,
        adjustmentType: AdjustmentType,
        wsku: String? = null
    ): Single<MutableMap<String, QuantityExpirationDetailForContainerSkuDisposition>>

    /**
     * Gets all ESKUs for scanned container or item
     */
    fun getESkusForScannedIdInSourceContainer(scannedId: String, containerId: String): Single<ProductDetails>

    /**
     * Gets all IDs for scanned container or item
     */
    fun getProductByAnyId(scannedId: String): Single<ProductDetails>

    /**
     * Submits adjustment request
     */
    fun submitInventoryForAdjustment(adjustInventoryRequest: AdjustInventoryRequest): Completable

    /**
     * Gets wSKUs given eSKU
     */
    fun getWskuForItem(esku: String, containerId: String): Single<ArrayList<String>>
}
