/*
 * Describes one requested item of a pick task, compared by value.
 */
package com.amazon.vikreta.orders.pick.data.model

/**
 * Only requestedQuantity, wSku and sortedOrder may be omitted, and they default to null.
 */
data class PickTaskRequestedItem(
    val requestedItemId: String,
    val requestedQuantity: Int? = null,
    val scannableContainerId: String,
    val eSku: String,
    val wSku: String? = null,
    val inventoryType: String,
    val bindReference: String,
    val bindReferenceType: String,
    val sortedOrder: Int? = null
)
