/*
 * Holds one product's eSKU record, with its identifiers, channel, dimensions and optional handling
 * flags, and chooses which id stands for the item.
 */
package com.amazon.vikreta.mobilecore.data.model.product

/**
 * As a data class, its equality and copy cover every constructor field; each field after weight
 * defaults to null and can be left out when building one.
 */
data class ESkuDetail(
    val title: String,
    val mid: String,
    val imageUrl: String?,
    val asin: String,
    val channelSku: String?,
    val channelName: String,
    val esku: String,
    val msku: String,
    val productDimensions: ProductDimensions,
    val length: Dimension,
    val width: Dimension,
    val height: Dimension,
    val weight: Dimension,
    val externalIds: List<String>? = null,
    val validDimensions: Boolean? = null,
    val hazmat: Boolean? = null,
    val expirable: Boolean? = null,
    val batchIdRequired: Boolean? = null,
    val shelfLifeInDays: Int? = null,
    val amazonPadTimeInDays: Int? = null,
    val amazonProductGroupType: String? = null,
    val amazonProductSubcategoryId: String? = null,
    val active: Boolean? = null,
    val hasMRP: Boolean? = null,
    val wSkuDetail: WSkuDetail? = null,
    val mrpVerificationRequired: Boolean? = null,
    val batchIdVerificationRequired: Boolean? = null,
    val expiryDateVerificationRequired: Boolean? = null,
    val renewedScanRequired: Boolean? = null
) {
    // The warehouse SKU when present, otherwise the eSKU.
    fun itemId(): String {
        // A null wSkuDetail makes the safe call yield null, so the elvis operator returns esku and
        // the result is never null.
        return wSkuDetail?.wSku ?: esku
    }
}
