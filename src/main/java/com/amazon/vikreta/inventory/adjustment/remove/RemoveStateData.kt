/*
 * Holds the remove flow's inputs in one mutable object: source bin, item, chosen SKU, quantity,
 * disposition, expiry and the auto-selection flag. Every field starts null, or zero for quantity,
 * until something sets it.
 */
package com.amazon.vikreta.inventory.adjustment.remove

import com.amazon.vikreta.inventory.adjustment.data.model.QuantityExpirationDetailForContainerSkuDisposition
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail

data class RemoveStateData(
    var itemId: String? = null,
    var sourceBinId: String? = null,
    var selectedSku: ESkuDetail? = null,
    var scannedItemId: String? = null,
    var selectedSkuId: String? = null,
    var quantity: Int = 0,
    var sourceDisposition: String? = null,
    var expirationEpoch: Long? = null,
    var quantityExpirationMap: Map<String, QuantityExpirationDetailForContainerSkuDisposition>? = null,
    var enableAutoMerchantSelectionForInventoryAdjustment: Boolean? = null
)
