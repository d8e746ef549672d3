/*
 * Dagger module that builds the inventory data chain once per application scope. The named HTTP
 * service creates the annotated client interface, the client feeds the remote data source, and
 * that source backs the repository, so callers injecting the repository share a single client.
 */
package com.amazon.vikreta.inventory.data.shared

import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.mobilecore.scope.VikretaMobileApplicationScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class InventoryDataModule {

    @VikretaMobileApplicationScope
    @Provides
    fun providesInventoryClient(@Named("awui.httpService") httpService: HttpService): InventoryServiceClient {
        return httpService.createClient(InventoryServiceClient::class.java)
    }

    @VikretaMobileApplicationScope
    @Provides
    fun providesInventoryRemoteDataSource(inventoryServiceClient : InventoryServiceClient): InventoryRemoteDataSource {
        // The constructor is internal, so only code in the same Kotlin module can build this
        // source.
        return InventoryRemoteDataSource(inventoryServiceClient)
    }

    @VikretaMobileApplicationScope
    @Provides
    fun providesInventoryDataRepository(inventoryRemoteDataSource : InventoryRemoteDataSource): InventoryDataRepository {
        // The repository takes any InventoryDataSource, so a different source could be supplied
        // here without changing its callers.
        return InventoryDataRepository(inventoryRemoteDataSource)
    }

}
