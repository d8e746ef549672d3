/*
 * Groups the Home bindings: the activity's HomeViewModel map entry and, through
 * HomeDetailsFragmentModule, the fragment injector and its ViewModel.
 */
package com.amazon.vikreta.mobilehome.home;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey;

import dagger.Provides;
import dagger.multibindings.IntoMap;

/**
 * Entry point for HomeDetailsFragment and HomeActivity
 */
@dagger.Module(
        includes = {
                HomeModule.HomeViewModelModule.class,
                HomeDetailsFragmentModule.class
        }
)
public abstract class HomeModule {

    /* Module to provide ViewModel for HomeActivity */
    @dagger.Module
    public static class HomeViewModelModule {

        /**
         * Unscoped, so every request creates a new HomeViewModel keyed by its class in the
         * ViewModel map.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(HomeViewModel.class)
        public ViewModel homeViewModel() {
            return new HomeViewModel();
        }
    }
}
