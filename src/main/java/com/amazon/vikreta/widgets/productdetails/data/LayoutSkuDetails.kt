package com.amazon.vikreta.widgets.productdetails.data

import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail

/**
 * What the SKU details box shows of one product. ASIN and FNSKU may be absent; the box then hides
 * them.
 */
data class LayoutSkuDetails(
    val title: String,
    val msku: String,
    val asin: String?,
    val fnsku: String?,
    val imageUrl: String?
) {
    /**
     * The FNSKU of an eSKU is its channel SKU.
     */
    constructor(eSkuDetail: ESkuDetail) : this(
        eSkuDetail.title,
        eSkuDetail.msku,
        eSkuDetail.asin,
        eSkuDetail.channelSku,
        eSkuDetail.imageUrl
    )
}
