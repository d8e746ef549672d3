/*
 * Pairs a bin item with a map from shipment ID string to quantity.
 */
package com.amazon.vikreta.orders.pick.data.model

data class BinItemShipmentDetails(
    val binItem: BinItem,
    val shipmentIdToQuantity: Map<String, Int>
)
