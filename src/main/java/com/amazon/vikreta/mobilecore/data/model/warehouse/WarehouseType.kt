/*
 * Names two warehouse kinds; OMS matches the string isOMSWarehouseType checks.
 */
package com.amazon.vikreta.mobilecore.data.model.warehouse

enum class WarehouseType {
    WMS,
    OMS
}
