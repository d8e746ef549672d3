/*
 * Supplies the pick-list data chain to Dagger: the HttpService builds a PicklistServiceClient,
 * that client is wrapped in a PickListRemoteDataSource, and the repository receives that source
 * through the named qualifier. All three providers carry VikretaOrdersApplicationScope, so each
 * object is shared within that scope.
 */
package com.amazon.vikreta.orders.pick.data

import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.orders.scopes.VikretaOrdersApplicationScope
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PickListDataModule {
    @VikretaOrdersApplicationScope
    @Provides
    fun providesPickListDataRepository(@Named("pickList.remoteDataSource") pickListRemoteDataSource: PickListDataSource) : PickListDataRepository {
        return PickListDataRepository(pickListRemoteDataSource)
    }

    @VikretaOrdersApplicationScope
    @Provides
    @Named("pickList.remoteDataSource")
    fun providesPickListRemoteDataSource(picklistServiceClient: PicklistServiceClient): PickListDataSource {
        return PickListRemoteDataSource(picklistServiceClient)
    }

    @VikretaOrdersApplicationScope
    @Provides
    fun providesPickListServiceClient(@Named("awui.httpService") httpService: HttpService): PicklistServiceClient =
        httpService.createClient(PicklistServiceClient::class.java)
}
