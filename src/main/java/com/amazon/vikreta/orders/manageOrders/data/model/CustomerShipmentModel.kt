/*
 * Describes one customer shipment together with its line items, packages and removal details;
 * every field is nullable and defaults to null, so partially filled records can be built.
 */
package com.amazon.vikreta.orders.manageOrders.data.model

import com.amazon.vikreta.orders.data.shared.DisplayableSalesChannel

data class CustomerShipmentModel(
    val orderId: String? = null,
    val shipmentId: String? = null,
    val status: String? = null,
    val shipmentType: String? = null,
    val expectedShipDate: Long? = null,
    val displayableSalesChannel: DisplayableSalesChannel? = null,
    val lineItems: List<LineItemModel>? = null,
    val units: Int? = null,
    val removalDetails: RemovalDetailsModel? = null,
    val shipmentPackages: List<ShipmentPackageModel>? = null,
    val actionPendingReason: String? = null
)
