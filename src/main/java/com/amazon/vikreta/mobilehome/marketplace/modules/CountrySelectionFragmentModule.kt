/*
 * Sets up Dagger for the country selection screen. It contributes a fragment-scoped Android
 * injector for CountrySelectionFragment, and that injector's subcomponent installs a nested
 * module. The nested module puts CountrySelectionViewModel into the ViewModel multibinding map,
 * keyed by its class.
 */
package com.amazon.vikreta.mobilehome.marketplace.modules

import androidx.lifecycle.ViewModel

import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope
import com.amazon.vikreta.mobilehome.login.LoginManager
import com.amazon.vikreta.mobilehome.marketplace.CountrySelectionFragment
import com.amazon.vikreta.mobilehome.marketplace.CountrySelectionViewModel

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class CountrySelectionFragmentModule {

    /**
     * The generated subcomponent carries VikretaMobileFragmentScope and includes
     * CountrySelectionFragmentViewModelModule, so the map entry is available in that fragment's
     * graph.
     */
    @ContributesAndroidInjector(modules = [CountrySelectionFragmentViewModelModule::class])
    @VikretaMobileFragmentScope
    abstract fun countrySelectionFragment(): CountrySelectionFragment

    @Module
    class CountrySelectionFragmentViewModelModule {

        /**
         * This binding is unscoped, so Dagger builds a new CountrySelectionViewModel, with the
         * injected LoginManager, each time it resolves the binding.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(CountrySelectionViewModel::class)
        fun countrySelectionViewModel(loginManager: LoginManager): ViewModel {
            return CountrySelectionViewModel(loginManager)
        }
    }
}
