/*
 * Provides the application-wide objects behind dimension updates, and each binding is scoped so
 * one instance is shared per application component. A request goes from DimensionUpdateRepository
 * through the DimensionUpdateSource interface to DimensionUpdateRemoteSource. From there it
 * reaches a Retrofit client interface created by the named HTTP service. One
 * DimensionUnitConverter is shared by MLDimensionRecommendationManager and
 * DimensionFragmentViewModelManager.
 */
package com.amazon.vikreta.widgets.dimension.modules

import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager
import com.amazon.vikreta.widgets.dimension.DimensionUnitConverter
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRemoteSource
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateServiceClient
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateSource
import com.amazon.vikreta.widgets.scopes.VikretaMobileWidgetsApplicationScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Module to update the application scope instances
 */
@Module
class DimensionModule {

    @VikretaMobileWidgetsApplicationScope
    @Provides
    fun providesDimensionUnitConverter() = DimensionUnitConverter()

    /**
     * Within one component, this manager gets the same recommendation manager instance that the
     * fragment view model receives directly.
     */
    @VikretaMobileWidgetsApplicationScope
    @Provides
    fun providesDimensionFragmentViewModelManager(
        dimensionUnitConverter: DimensionUnitConverter,
        stringTranslator: StringTranslator,
        mlDimensionRecommendationManager: MLDimensionRecommendationManager
    ) = DimensionFragmentViewModelManager(dimensionUnitConverter, stringTranslator, mlDimensionRecommendationManager)

    @VikretaMobileWidgetsApplicationScope
    @Provides
    fun providesDimensionUpdateRepository(
        dimensionUpdateSource: DimensionUpdateSource
    ) = DimensionUpdateRepository(dimensionUpdateSource)

    /**
     * Returns the interface type, so the repository depends only on DimensionUpdateSource.
     * Changing the implementation here changes the data path for every consumer of the repository.
     */
    @VikretaMobileWidgetsApplicationScope
    @Provides
    fun providesDimensionUpdateSource(
        dimensionUpdateServiceClient: DimensionUpdateServiceClient
    ): DimensionUpdateSource {
        return DimensionUpdateRemoteSource(
            dimensionUpdateServiceClient
        )
    }

    /**
     * Dagger resolves the HttpService qualified with the name awui.httpService, so an HttpService
     * binding without that qualifier would not satisfy this parameter.
     */
    @VikretaMobileWidgetsApplicationScope
    @Provides
    fun providesInboundServiceClient(@Named("awui.httpService") httpService: HttpService): DimensionUpdateServiceClient {
        return httpService.createClient(DimensionUpdateServiceClient::class.java)
    }

    /**
     * Takes the same application-scoped converter that the view model manager uses.
     */
    @VikretaMobileWidgetsApplicationScope
    @Provides
    fun providesMLDimensionRecommendationManager(
        dimensionUnitConverter: DimensionUnitConverter
    ): MLDimensionRecommendationManager {
        return MLDimensionRecommendationManager(dimensionUnitConverter)
    }
}
