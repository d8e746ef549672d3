package com.amazon.vikreta.mobilecore.warehouse.modules

import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRemoteDataSource
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository
import com.amazon.vikreta.mobilecore.warehouse.WarehouseServiceClient

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Provides the warehouse client and data sources, including the net client
 * related to it.
 *
 * @constructor Creates an instance of [WarehouseDataModule].
 */
@Module
class WarehouseDataModule {
    /**
     * Provides an instance of [WarehouseServiceClient].
     *
     * @param httpService The HTTP service to build the client.
     * @return An instance of [WarehouseServiceClient].
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("warehouseServiceClient")
    fun providesWarehouseServiceClient(
        @Named("awui.httpService") httpService: HttpService
    ): WarehouseServiceClient = httpService.createClient(WarehouseServiceClient::class.java)

    /**
     * Provides an instance of [WarehouseRemoteDataSource].
     *
     * @param warehouseServiceClient Used by the data source.
     * @return An instance of [WarehouseRemoteDataSource].
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("warehouseRemoteDataSource")
    fun providesWarehouseDataSource(
        @Named("warehouseServiceClient")
        warehouseServiceClient: WarehouseServiceClient
    ): WarehouseRemoteDataSource = WarehouseRemoteDataSource(warehouseServiceClient)

    /**
     * Provides an instance of [WarehouseRepository].
     *
     * @param warehouseRemoteDataSource Used by the repo to access remote calls.
     * @return An instance of [WarehouseRepository].
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesWarehouseRepository(
        @Named("warehouseRemoteDataSource")
        warehouseRemoteDataSource: WarehouseRemoteDataSource
    ): WarehouseRepository = WarehouseRepository(warehouseRemoteDataSource)
}
