/*
 * Wraps a list of bin items, each paired with its per-shipment quantities.
 */
package com.amazon.vikreta.orders.pick.data.model

data class BinItemDetailsList(
    val binItems: List<BinItemShipmentDetails>
)
