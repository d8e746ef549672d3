/*
 * Dagger module that builds the inbound data layer at application scope. It creates an
 * InboundServiceClient from the HttpService named "awui.httpService", wraps that client in an
 * InboundRemoteDataSource, and gives the source and a WarehouseRepository to
 * InboundDataRepository. Dagger resolves each provider's parameters from the others, so the three
 * objects are built in that order and shared within the scope.
 */
package com.amazon.vikreta.inventory.inbound.data

import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.mobilecore.scope.VikretaMobileApplicationScope
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class InboundDataModule {
    @VikretaMobileApplicationScope
    @Provides
    fun providesInboundServiceClient(@Named("awui.httpService") httpService: HttpService): InboundServiceClient =
        httpService.createClient(InboundServiceClient::class.java)

    @VikretaMobileApplicationScope
    @Provides
    fun providesInboundRemoteDataSource(inboundServiceClient: InboundServiceClient): InboundRemoteDataSource =
        InboundRemoteDataSource(inboundServiceClient)

    /**
     * Asks for the concrete InboundRemoteDataSource, not the InboundDataSource interface, because
     * this module provides only the concrete type.
     */
    @VikretaMobileApplicationScope
    @Provides
    fun providesInboundDataRepository(
            inboundDataSource: InboundRemoteDataSource,
            warehouseRepository: WarehouseRepository
    ): InboundDataRepository =
            InboundDataRepository(inboundDataSource, warehouseRepository )

}
