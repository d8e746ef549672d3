/*
 * Wires HomeDetailsFragment into Dagger through a fragment-scoped injector subcomponent whose
 * ViewModel module contributes a HomeDetailsViewModel to the shared ViewModel map.
 */
package com.amazon.vikreta.mobilehome.home;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey;
import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class HomeDetailsFragmentModule {

    @VikretaMobileFragmentScope
    @ContributesAndroidInjector(modules = HomeDetailsFragmentViewModelModule.class)
    abstract HomeDetailsFragment homeDetailsFragment();

    @dagger.Module
    public static class HomeDetailsFragmentViewModelModule {

        /**
         * The method carries no scope, so each call builds a new HomeDetailsViewModel; the map key
         * lets a ViewModel factory look it up by class.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(HomeDetailsViewModel.class)
        public ViewModel homeDetailsViewModel() {
            return new HomeDetailsViewModel();
        }
    }
}
