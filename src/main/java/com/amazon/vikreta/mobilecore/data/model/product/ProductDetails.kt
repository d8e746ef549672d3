package com.amazon.vikreta.mobilecore.data.model.product

/**
 * Represents detailed product information.
 */
data class ProductDetails(
    val eskuDetailList: List<ESkuDetail>,
    val scannedId: String,
    val isUniqueProduct: Boolean? = null)
