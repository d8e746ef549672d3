/*
 * Wires SkuFragment and its view model into Dagger's Android injection. The abstract method has
 * dagger.android generate a subcomponent for each SkuFragment it injects, scoped with
 * VikretaMobileInventoryFragmentScope and built with SkuFragmentViewModelModule. Inside that
 * subcomponent, the nested module's provider adds a SkuFragmentViewModel to a map of ViewModel
 * bindings under its class key. The provider builds the view model from seven injected
 * repositories and managers.
 */
package com.amazon.vikreta.inventory.inbound.sku

import androidx.lifecycle.ViewModel
import com.amazon.vikreta.devices.scanner.ScannerRepository
import com.amazon.vikreta.inventory.data.shared.InventoryDataRepository
import com.amazon.vikreta.inventory.inbound.data.InboundDataRepository
import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryFragmentScope
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SkuFragmentModule {

    /**
     * Bindings marked with this scope get one instance per generated subcomponent, so the instance
     * is tied to the SkuFragment being injected.
     */
    @VikretaMobileInventoryFragmentScope
    @ContributesAndroidInjector(modules = [SkuFragmentViewModelModule::class])
    abstract fun SkuFragment(): SkuFragment

    @Module
    class SkuFragmentViewModelModule {

        /**
         * IntoMap adds one entry to a multibound map keyed by the class; a second provider with
         * the same key would make Dagger fail at build time.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(SkuFragmentViewModel::class)
        fun skuFragmentViewModel(
            inboundDataRepository: InboundDataRepository,
            inventoryDataRepository: InventoryDataRepository,
            scannerRepository: ScannerRepository,
            dimensionUpdateRepository: DimensionUpdateRepository,
            dimensionFragmentViewModelManager: DimensionFragmentViewModelManager,
            mlDimensionRecommendationManager: MLDimensionRecommendationManager,
            stringTranslator: StringTranslator
        ): ViewModel {
            // Arguments are positional and must follow the constructor's parameter order.
            return SkuFragmentViewModel(
                inboundDataRepository,
                inventoryDataRepository,
                scannerRepository,
                dimensionUpdateRepository,
                dimensionFragmentViewModelManager,
                mlDimensionRecommendationManager,
                stringTranslator
            )
        }
    }
}
