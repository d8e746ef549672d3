/*
 * Carries paging and filter criteria for a customer shipment query; only the shipment count and
 * start index are required.
 */
package com.amazon.vikreta.orders.manageOrders.data.model

import com.amazon.vikreta.orders.pick.data.model.SalesChannelFilter

data class CustomerShipmentsInputModel(
    val numberShipments: Int,
    val startShipmentIndex: Int,
    var startExSDInSeconds: Long? = null,
    var endExSDInSeconds: Long? = null,
    val shipmentStatus: String? = null,
    val shipmentType: String? = null,
    val orderId: String? = null,
    val salesChannelFilterList: List<SalesChannelFilter>? = null
)
