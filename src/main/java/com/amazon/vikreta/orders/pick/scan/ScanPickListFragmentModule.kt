/*
 * Generates an injector for ScanPickListFragment in fragment scope. Inside that subcomponent, it
 * adds a ScanPickListFragmentViewModel to the ViewModel map under its class key, built from the
 * scanner repository and translator.
 */
package com.amazon.vikreta.orders.pick.scan

import androidx.lifecycle.ViewModel
import com.amazon.vikreta.devices.scanner.ScannerRepository
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ScanPickListFragmentModule {

    @ContributesAndroidInjector(modules = [ScanPickListFragmentModule.ScanPickListFragmentViewModelModule::class])
    @VikretaMobileFragmentScope
    abstract fun scanPickListFragment(): ScanPickListFragment

    @Module
    class ScanPickListFragmentViewModelModule {

        /**
         * This provider has no scope annotation, so it builds a new view model each time the map
         * entry is requested.
         */
        @Provides
        @VikretaMobileViewModelKey(ScanPickListFragmentViewModel::class)
        @IntoMap
        fun scanPickListFragmentViewModel(scannerRepository: ScannerRepository, stringTranslator: StringTranslator): ViewModel {
            return ScanPickListFragmentViewModel(scannerRepository, stringTranslator)
        }
    }
}
