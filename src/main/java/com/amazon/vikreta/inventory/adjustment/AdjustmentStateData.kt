/*
 * Holds the values gathered for an adjustment; each field is mutable and stays null until
 * assigned.
 */
package com.amazon.vikreta.inventory.adjustment

data class AdjustmentStateData(
    var eligibleItemIds: MutableList<String>? = null,
    var wsku: String? = null,
    var adjustmentType: String? = null,
    var sourceDisposition: String? = null,
    var sourceContainer: String? = null,
    var quantity: Int? = null,
    var expirationEpoch: Long? = null
)
