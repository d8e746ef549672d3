/*
 * Holds one bin's container, item ID and quantity, as returned by the bins endpoint.
 */
package com.amazon.vikreta.inventory.data.shared

data class BinItemInfo(val containerId: String, val quantity: Int, val itemId: String)
