/*
 * Registers AdjustmentActivityViewModel in Dagger's view model map and pulls in
 * RemoveFragmentModule for the remove step's bindings. The nested module's provider gets its four
 * dependencies from the graph and stores the built instance under the AdjustmentActivityViewModel
 * class key, typed as ViewModel so it fits the shared map.
 */
package com.amazon.vikreta.inventory.adjustment

import androidx.lifecycle.ViewModel

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryDataRepository
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentModule
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.translator.StringTranslator

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module(includes = [AdjustmentModule.RemoveViewModelModule::class, RemoveFragmentModule::class])
abstract class AdjustmentModule {

    @Module
    class RemoveViewModelModule {
        /**
         * The scheduler provider injected here is the binding qualified as "schedulers", which the
         * view model uses for its io and ui schedulers.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(AdjustmentActivityViewModel::class)
        fun adjustmentActivityViewModel(
            fragmentLifecycleExecutor: FragmentLifecycleExecutor,
            adjustInventoryDataRepository: AdjustInventoryDataRepository,
            stringTranslator: StringTranslator,
            @Named("schedulers") schedulerProvider: BaseSchedulerProvider
        ): ViewModel = AdjustmentActivityViewModel(fragmentLifecycleExecutor,
            adjustInventoryDataRepository, stringTranslator, schedulerProvider)
    }
}
