package com.amazon.vikreta.orders.pick.create.data

/**
 * Represents a activated pick list details.
 */
data class ActivatedPickListData(
    // Pick list id.
    val pickListId: String,
    // Refers to the index of CarrierPickUpDetails.
    val carrierPickUpDetailsListIndex: Int,
    // Refers to the index of PickListExsdActivationDetails.
    val pickListExsdActivationDetailsListIndex: Int
)
