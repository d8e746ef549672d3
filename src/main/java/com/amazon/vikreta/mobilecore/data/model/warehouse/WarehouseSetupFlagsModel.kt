/*
 * Holds six required Boolean setup flags; none has a default value.
 */
package com.amazon.vikreta.mobilecore.data.model.warehouse

data class WarehouseSetupFlagsModel(
    val boxes: Boolean,
    val layout: Boolean,
    val printer: Boolean,
    val receive: Boolean,
    val store: Boolean,
    val ship: Boolean
)
