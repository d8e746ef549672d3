/*
 * Takes pickup times as Long values plus sales channel filters, which default to null.
 */
package com.amazon.vikreta.orders.pick.data.model

data class RecommendedPickListsForCptsInput(
    val pickupTimes: List<Long>,
    val salesChannelFilters: List<SalesChannelFilter>? = null
)
