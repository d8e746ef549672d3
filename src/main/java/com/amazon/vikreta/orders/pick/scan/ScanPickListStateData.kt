/*
 * Holds one mutable, nullable picklist id, which starts out null.
 */
package com.amazon.vikreta.orders.pick.scan

data class ScanPickListStateData(var picklistId: String? = null)
