/*
 * One filter pairing a sales channel with a required self-ship flag.
 */
package com.amazon.vikreta.orders.pick.data.model

data class SalesChannelFilter(
    val isSelfShip: Boolean,
    val salesChannel: String
)
