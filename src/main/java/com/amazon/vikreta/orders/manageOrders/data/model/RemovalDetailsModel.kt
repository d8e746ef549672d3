/*
 * Pairs a removal identifier with its type, both held as non-null strings.
 */
package com.amazon.vikreta.orders.manageOrders.data.model

data class RemovalDetailsModel(
    val removalId: String,
    val removalType: String
)
