/*
 * Holds one page of customer shipments, with the index where the next page starts.
 */
package com.amazon.vikreta.orders.manageOrders.data.model

data class PaginatedCustomerShipments(
    val customerShipments: List<CustomerShipmentModel>,
    val nextStartShipmentIndex: Int,
    val totalShipments: Int,
    val upToDate: Boolean,
    val eskusToImageUrls: Map<String, String>? = emptyMap()
)
