/*
 * Registers BinFragment for Android injection in a fragment-scoped subcomponent that includes the
 * nested view model module.
 */
package com.amazon.vikreta.inventory.inbound.bin

import androidx.lifecycle.ViewModel
import com.amazon.vikreta.devices.scanner.ScannerRepository
import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryFragmentScope
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class BinFragmentModule {

    @VikretaMobileInventoryFragmentScope
    @ContributesAndroidInjector(
        modules = [BinFragmentViewModelModule::class]
    )
    abstract fun BinFragment(): BinFragment

    @Module
    class BinFragmentViewModelModule {
        /**
         * Binds BinFragmentViewModel into the ViewModel multibinding map under its own class key,
         * so a map-based factory can build it from the scanner repository and string translator.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(BinFragmentViewModel::class)
        fun providesBinFragmentViewModel(
            scannerRepository: ScannerRepository,
            stringTranslator: StringTranslator
        ): ViewModel {
            return BinFragmentViewModel(scannerRepository, stringTranslator)
        }
    }
}
