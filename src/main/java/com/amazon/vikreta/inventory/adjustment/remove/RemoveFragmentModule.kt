/*
 * Registers the remove screen with Dagger. A generated subcomponent injects RemoveFragment and
 * installs the nested module. That module builds RemoveFragmentViewModel from the adjustment
 * repository, string translator, scanner repository and the scheduler provider named "schedulers".
 * The view model goes into a ViewModel map keyed by its class.
 */
package com.amazon.vikreta.inventory.adjustment.remove

import androidx.lifecycle.ViewModel

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.devices.scanner.ScannerRepository
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryDataRepository
import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryFragmentScope
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.translator.StringTranslator

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module
abstract class RemoveFragmentModule {

    /**
     * Each RemoveFragment injection gets its own subcomponent, so bindings in the fragment scope
     * live only as long as that subcomponent.
     */
    @VikretaMobileInventoryFragmentScope
    @ContributesAndroidInjector(modules = [
        RemoveFragmentViewModelModule::class
    ])
    abstract fun RemoveFragment(): RemoveFragment


    @Module
    class RemoveFragmentViewModelModule {

        /**
         * The view model's constructor takes the scheduler provider before the scanner repository,
         * which is the reverse of this method's parameter order.
         */
        @VikretaMobileViewModelKey(RemoveFragmentViewModel::class)
        @Provides
        @IntoMap
        fun removeFragmentViewModel(adjustInventoryDataRepository: AdjustInventoryDataRepository,
                                        stringTranslator: StringTranslator,
                                        scannerRepository: ScannerRepository,
                                        @Named("schedulers") schedulerProvider: BaseSchedulerProvider
        ): ViewModel = RemoveFragmentViewModel(
            adjustInventoryDataRepository,
            stringTranslator,
            schedulerProvider, scannerRepository
        )

    }
}
