/*
 * Lists the two adjustment kinds, each carrying a matching string value.
 */
package com.amazon.vikreta.inventory.adjustment.data

enum class AdjustmentType(val adjustmentType: String) {
    REMOVE("REMOVE"),
    FOUND("FOUND")
}
