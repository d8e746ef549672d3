package com.amazon.vikreta.orders.data.shared

/**
 * Provide data class for the name and salesChannel Code of the SalesChannel to be displayed.
 */
data class DisplayableSalesChannel(val name: String, val salesChannel: String, val isSelfShip: Boolean)
