/*
 * Wraps a required, non-null list of sales channel filters.
 */
package com.amazon.vikreta.orders.pick.data.model

data class SalesChannelFilterInput(
    val salesChannelFilters: List<SalesChannelFilter>
)
