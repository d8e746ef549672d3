/*
 * Dagger wiring that generates an Android injector for ExpiryFragment and, inside that injector's
 * subcomponent, binds ExpiryFragmentViewModel into a ViewModel map keyed by its class.
 */
package com.amazon.vikreta.widgets.expiry.modules

import androidx.lifecycle.ViewModel

import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.expiry.ExpiryFragment
import com.amazon.vikreta.widgets.expiry.ExpiryFragmentViewModel
import com.amazon.vikreta.widgets.scopes.VikretaMobileWidgetsFragmentScope

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module(includes = [VikretaMobileCoreModule::class])
abstract class ExpiryFragmentModule {

    /**
     * Each injected fragment gets its own subcomponent with the widgets fragment scope, which
     * installs the view model module below.
     */
    @VikretaMobileWidgetsFragmentScope
    @ContributesAndroidInjector(modules = [ExpiryUpdateFragmentViewModelModule::class])
    abstract fun ExpiryUpdateFragment(): ExpiryFragment

    @Module
    class ExpiryUpdateFragmentViewModelModule {

        /**
         * Contributes a map entry keyed by the view model class; the provider is unscoped, so
         * every request constructs a new instance from the StringTranslator.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(ExpiryFragmentViewModel::class)
        fun providesExpiryUpdateFragmentViewModel(
            stringTranslator: StringTranslator
        ): ViewModel = ExpiryFragmentViewModel(stringTranslator)
    }
}
