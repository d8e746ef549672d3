/*
 * Holds a shipment's customer shipment ID, order ID and sales channel; each optional flag defaults
 * to null, which stays distinct from false.
 */
package com.amazon.vikreta.orders.pick.data.model

data class PickedCustomerShipment(
    val customerShipmentId: String,
    val orderId: String,
    val salesChannel: String,
    val isFastTrack: Boolean? = null,
    val isPrescriptionRequired: Boolean? = null,
    val isGift: Boolean? = null,
    val isSelfShip: Boolean? = null
)
