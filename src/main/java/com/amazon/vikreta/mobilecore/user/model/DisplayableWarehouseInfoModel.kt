/*
 * Warehouse id paired with its display name. Both fields may be null.
 */
package com.amazon.vikreta.mobilecore.user.model

class DisplayableWarehouseInfoModel(

    val warehouseId: String? = null,
    val displayName: String? = null
)
