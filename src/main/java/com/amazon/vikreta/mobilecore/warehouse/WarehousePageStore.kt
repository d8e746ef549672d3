/*
 * Pairs warehouse details with its setup flags in one immutable value, with equality derived from
 * both.
 */
package com.amazon.vikreta.mobilecore.warehouse

import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseSetupFlagsModel

data class WarehousePageStore(
    val warehouseDetails: WarehouseDetails,
    val warehouseSetupFlagsModel: WarehouseSetupFlagsModel,
)
