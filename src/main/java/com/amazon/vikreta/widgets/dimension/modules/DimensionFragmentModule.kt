/*
 * Hooks the dimension fragment into Dagger's Android injection and says how its view model is
 * built. The fragment's generated subcomponent installs the nested module. That module's provider
 * adds a DimensionFragmentViewModel to a multibound map of ViewModel, keyed by the view model
 * class through VikretaMobileViewModelKey. VikretaMobileCoreModule is included next to these
 * bindings.
 */
package com.amazon.vikreta.widgets.dimension.modules

import androidx.lifecycle.ViewModel

import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.dimension.DimensionFragment
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModel
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository
import com.amazon.vikreta.widgets.scopes.VikretaMobileWidgetsFragmentScope

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Dependency injection module for DimensionUpdateFragment to create the fragment component
 */
@Module(includes = [VikretaMobileCoreModule::class])
abstract class DimensionFragmentModule {

    @Module
    class DimensionUpdateFragmentViewModelModule {

        /**
         * This binding has no scope, so each request builds a new view model. It takes the
         * application-scoped manager, repository and recommendation manager from DimensionModule.
         */
        @VikretaMobileViewModelKey(DimensionFragmentViewModel::class)
        @Provides
        @IntoMap
        fun providesDimensionUpdateFragmentViewModel(
            dimensionFragmentViewModelManager: DimensionFragmentViewModelManager,
            dimensionUpdateRepository: DimensionUpdateRepository,
            stringTranslator: StringTranslator,
            mlDimensionRecommendationManager: MLDimensionRecommendationManager
        ): ViewModel {
            return DimensionFragmentViewModel(
                dimensionFragmentViewModelManager,
                dimensionUpdateRepository,
                stringTranslator,
                mlDimensionRecommendationManager
            )
        }
    }

    /**
     * From this declaration Dagger generates a subcomponent bound to
     * VikretaMobileWidgetsFragmentScope. That subcomponent injects DimensionFragment and installs
     * the nested view model module.
     */
    @VikretaMobileWidgetsFragmentScope
    @ContributesAndroidInjector(modules = [DimensionUpdateFragmentViewModelModule::class])
    abstract fun DimensionUpdateFragment(): DimensionFragment
}
