/*
 * Flat order summary whose fields are all optional, each defaulting to null.
 */
package com.amazon.vikreta.orders.manageOrders.data

data class OrderDetails(
    val orderId: String? = null,
    val status: String? = null,
    val channel: String? = null,
    val shipBy: String? = null,
    val quantity: Int? = null,
    val imageUrl: String? = null
)
