package com.amazon.vikreta.orders.pick.data.model

import com.amazon.vikreta.orders.data.shared.DisplayableSalesChannel

/**
 * Represents the attributes of a Pick-type task.
 */
data class PickTaskAttributes(
    val batchSize: Int = 0,
    val numberOfOrders: Int? = null,
    val hasSingleOrders: Boolean? = null,
    val hasGiftOrders: Boolean? = null,
    val hasHazmatOrders: Boolean? = null,
    val hasGiftWrapOrders: Boolean? = null,
    val hasGiftMessageOrders: Boolean? = null,
    val hasFastTrackOrders: Boolean? = null,
    val hasSidelineOrders: Boolean? = null,
    val salesChannelWithAttributesList: List<DisplayableSalesChannel> = emptyList()
)
