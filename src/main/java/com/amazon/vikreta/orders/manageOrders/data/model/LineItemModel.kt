/*
 * Pairs an eskuId with a quantity; neither field is nullable.
 */
package com.amazon.vikreta.orders.manageOrders.data.model

data class LineItemModel(
    val eskuId: String,
    val quantity: Int
)
