package com.amazon.vikreta.orders.pick.create.data

/**
 * Represents pick list details for a carrier pick up slot(time).
 */
data class CarrierPickUpDetails(
    // Start time of pick list/carrier pick-up slot.
    val startTimeInEpochMillis: Long,
    // End time of pick list/carrier pick-up slot.
    val endTimeInEpochMillis: Long,
    // New orders of that particular pick list/carrier pick-up slot.
    val newOrders: Long,
    // Picked orders of that particular pick list/carrier pick-up slot.
    val pickedOrders: Long,
    // Total orders of that particular pick list/carrier pick-up slot.
    val totalOrders: Long,
    // Unscheduled orders of that particular pick list/carrier pick-up slot.
    val unscheduledOrders: Long,
    // Expected pick-up times in epoch seconds.
    val pickTimeEpochInSeconds: List<Long>,
    // Whether the carrier pick-up slot is enabled.
    val isEnabled: Boolean,
    // PickListExsdActivationDetailsList.
    val pickListExsdActivationDetailsList: ArrayList<PickListExsdActivationDetails> = ArrayList(),
    // Whether the pick list is missed.
    val isMissed: Boolean = false,
    // Whether should hide the pick list view
    var isHidden: Boolean = false
)
