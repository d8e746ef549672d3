/*
 * Holds one item's identifiers, title and quantity; the image URL and channel SKU may be null.
 */
package com.amazon.vikreta.inventory.data.shared

data class SkuInfo(
        val esku: String,
        val msku: String,
        val imageUrl: String?,
        val title: String,
        val channelSku: String?,
        val asin: String,
        val quantity: Int
)
