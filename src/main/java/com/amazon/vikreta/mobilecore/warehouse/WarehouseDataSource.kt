package com.amazon.vikreta.mobilecore.warehouse

import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseSetupFlagsModel

import io.reactivex.rxjava3.core.Single

/**
 * Each call returns a Single, so nothing is fetched until a subscriber arrives, and each
 * subscription fetches again.
 */
interface WarehouseDataSource {
    /**
     * Fetches details of warehouse
     * @return Details of warehouse
     */
    fun getWarehouseDetails(): Single<WarehouseDetails>

    /**
     * Fetches Warehouse Status Flags
     * @return Status Flags of warehouse
     */
    fun getWarehouseSetupFlags(): Single<WarehouseSetupFlagsModel>
}
