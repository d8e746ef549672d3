/*
 * Describes one pick toggle: row, item position, picked state and quantity.
 */
package com.amazon.vikreta.orders.pick.details.data

data class ItemPickedDetails(val parentPosition: Int, val childPosition: Int, val isPicked: Boolean, val quantity: Int)
