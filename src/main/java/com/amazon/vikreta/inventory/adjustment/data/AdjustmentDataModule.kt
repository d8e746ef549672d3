/*
 * This Dagger module builds the adjustment data chain. The HttpService named "awui.httpService"
 * creates the service client, the remote data source wraps the client, and the repository wraps
 * the remote source.
 */
package com.amazon.vikreta.inventory.adjustment.data

import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.mobilecore.scope.VikretaMobileApplicationScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class AdjustmentDataModule {

    /**
     * The repository takes the concrete remote source, so no other data source is wired here.
     */
    @VikretaMobileApplicationScope
    @Provides
    fun providesAdjustInventoryDataRepository(adjustInventoryDataSource: AdjustInventoryRemoteDataSource):
            AdjustInventoryDataRepository = AdjustInventoryDataRepository(adjustInventoryDataSource)

    @VikretaMobileApplicationScope
    @Provides
    fun providesAdjustInventoryRemoteDataSource(inventoryAdjustmentServiceClient: InventoryAdjustmentServiceClient):
            AdjustInventoryRemoteDataSource = AdjustInventoryRemoteDataSource(inventoryAdjustmentServiceClient)

    /**
     * Each provider carries VikretaMobileApplicationScope, so the client, source and repository
     * are shared within that scope.
     */
    @VikretaMobileApplicationScope
    @Provides
    fun providesInventoryAdjustmentServiceClient(@Named("awui.httpService") httpService: HttpService):
            InventoryAdjustmentServiceClient =
        httpService.createClient(InventoryAdjustmentServiceClient::class.java)
}
