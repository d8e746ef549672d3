package com.amazon.vikreta.mobilecore.data.model.product

/**
 * Represents detailed information about a wSKU.
 */
data class WSkuDetail(
    val wSku: String,
    val batchId: String,
    val expiryDateEpoch: Long,
    val mrp: Currency
)
