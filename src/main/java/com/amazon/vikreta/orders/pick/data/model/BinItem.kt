/*
 * Describes one bin item; as a data class, equality and copy compare all seventeen fields.
 */
package com.amazon.vikreta.orders.pick.data.model

/**
 * Only eSku is required; every other field may be null.
 */
data class BinItem(
    val containerId : String?,
    val eSku : String,
    val wsku : String?,
    val toBePickedQuantity : Int?,
    val externalIds : List<String>?,
    val fnSku: String?,
    val msku: String?,
    val asin: String?,
    val title: String?,
    val batchId: String?,
    val mrp : String?,
    val expiryDate: String?,
    val packedQuantity: Int?,
    val cancelledQuantity: Int?,
    val imageUrl : String?,
    val zone : String?,
    val boxesPerUnit :Int?
)
