/*
 * Describes one shipment package: the tracking ID is required, the other two fields nullable.
 */
package com.amazon.vikreta.orders.manageOrders.data.model

data class ShipmentPackageModel(
    val trackingId: String,
    val spooLabelId: String?,
    val packageSchedulingStatus: String?
)
