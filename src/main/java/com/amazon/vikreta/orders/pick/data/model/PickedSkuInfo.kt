/*
 * Holds one SKU's identifiers, title, requested and scanned counts, and a nested string-keyed map
 * of integer quantities; only wsku is nullable.
 */
package com.amazon.vikreta.orders.pick.data.model

data class PickedSkuInfo(
    val sku: String,
    val wsku: String? = null,
    val scannedId: String,
    val title: String,
    val fnsku: String,
    val msku: String,
    val requestedQuantity: Int,
    val scannedQuantity: Int,
    val binDispositionQuantityMap: Map<String, Map<String, Int>>
)
