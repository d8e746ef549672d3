/*
 * Exposes warehouse details and setup flags to callers by delegating each call unchanged to
 * WarehouseRemoteDataSource, returning its Single with metrics and error parsing already attached.
 */
package com.amazon.vikreta.mobilecore.warehouse

import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseSetupFlagsModel

import io.reactivex.rxjava3.core.Single

class WarehouseRepository(private val warehouseRemoteDataSource: WarehouseRemoteDataSource) {

    fun getWarehouseDetails(): Single<WarehouseDetails> {
        return warehouseRemoteDataSource.getWarehouseDetails()
    }

    fun getWarehouseSetupFlags(): Single<WarehouseSetupFlagsModel> {
        return warehouseRemoteDataSource.getWarehouseSetupFlags()
    }
}
