/*
 * Dagger module that wires the manage-orders data layer in application scope. A Retrofit client
 * built from the named shared HttpService feeds a remote data source, and that source is bound
 * under a name and injected into the repository.
 */
package com.amazon.vikreta.orders.manageOrders.data

import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.orders.scopes.VikretaOrdersApplicationScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ManageOrdersDataModule {

    @Provides
    @Named("manageOrders.remoteDataSource")
    @VikretaOrdersApplicationScope
    fun providesManageOrdersRemoteDataSource(manageOrdersServiceClient: ManageOrdersServiceClient): ManageOrdersDataSource {
        return ManageOrdersRemoteDataSource(manageOrdersServiceClient)
    }

    @Provides
    @VikretaOrdersApplicationScope
    fun providesManageOrdersDataRepository(
        @Named("manageOrders.remoteDataSource")
        manageOrdersRemoteDataSource: ManageOrdersDataSource
    ): ManageOrdersDataRepository {
        return ManageOrdersDataRepository(manageOrdersRemoteDataSource)
    }

    @Provides
    @VikretaOrdersApplicationScope
    fun providesManageOrdersServiceClient(
        @Named("awui.httpService")
        httpService: HttpService
    ): ManageOrdersServiceClient {
        return httpService.createClient(ManageOrdersServiceClient::class.java)
    }

}
