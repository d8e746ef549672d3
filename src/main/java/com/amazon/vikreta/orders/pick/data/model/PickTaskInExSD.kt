/*
 * Holds the summary of one pick task as an immutable data class, so equals, hashCode and copy all
 * come from its fields.
 */
package com.amazon.vikreta.orders.pick.data.model

import com.amazon.vikreta.orders.data.shared.DisplayableSalesChannel

/**
 * Callers must pass status, pickTaskType, pickTaskNotGenerated and displayableSalesChannel, while
 * every other field defaults to null when omitted.
 */
data class PickTaskInExSD(
    val status: String,
    val creationEpoch: Long? = null,
    val pickTool: String? = null,
    val id: String? = null,
    val expectedShipEpoch: Long? = null,
    val pickTaskType: String,
    val hasFastTrackOrders: Boolean? = null,
    val hasGiftOrders: Boolean? = null,
    val hasHazmatOrders: Boolean? = null,
    val hasSingleOrders: Boolean? = null,
    val hasPrimeOrders: Boolean? = null,
    val numberOfOrders: Int? = null,
    val readableCreationDate: String? = null,
    val pickTaskNotGenerated: Boolean,
    val displayableSalesChannel: DisplayableSalesChannel
)
