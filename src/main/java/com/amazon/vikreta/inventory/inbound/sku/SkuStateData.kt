/*
 * Holds mutable state for one SKU entry: the selected SKU and scanned ID, quantity, disposition,
 * check flags, and MRP validation progress.
 */
package com.amazon.vikreta.inventory.inbound.sku

import com.amazon.vikreta.mobilecore.data.model.product.Currency
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail

data class SkuStateData (
    var selectedSku: ESkuDetail? = null,
    var scannedItemId: String? = null,
    var selectedSkuId: String? = null,
    var quantity: Int = 0,
    var disposition: String? = "GOOD",
    var isHardCheckEnabled: Boolean? = null,
    var isSoftCheckEnabled: Boolean? = null,
    var isExpirable: Boolean? = true,
    var isMrpValid: Boolean = false,
    var enteredMrp: Currency? = null,
    var previousEnteredMrp: Currency? = null,
    var productMrpValues: ArrayList<String> = ArrayList(),
    var currentMrpValidationStep: String = "INITIAL_VERIFICATION",
    var dicapState : String? = null,
    var isMrpValidatedAndSaved: Boolean = false
) {
    /**
     * Copies only the first seven fields from the given instance. The expiry flag, the MRP fields,
     * the validation step and dicapState keep their current values. References such as selectedSku
     * are assigned, not cloned.
     */
    fun updateValues(esKuStateData: SkuStateData) {
        selectedSku = esKuStateData.selectedSku
        scannedItemId = esKuStateData.scannedItemId
        selectedSkuId = esKuStateData.selectedSkuId
        quantity = esKuStateData.quantity
        disposition = esKuStateData.disposition
        isHardCheckEnabled = esKuStateData.isHardCheckEnabled
        isSoftCheckEnabled = esKuStateData.isSoftCheckEnabled
    }
}
