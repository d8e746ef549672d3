package com.amazon.vikreta.mobilecore;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.Provides;

import java.util.Map;

import javax.inject.Provider;

/**
 * Module to initialize the Application level view model provider factory containing all the VM
 */
@dagger.Module
public class VikretaMobileCoreModule {

    /**
     * Every create call looks up the requested class in this map. A ViewModel missing from the map
     * fails only at that call, not here.
     */
    @Provides
    public ViewModelProvider.Factory vikretaMobileViewModelFactory(final Map<Class<? extends ViewModel>,
            Provider<ViewModel>> providers) {
        return new VikretaMobileViewModelFactory(providers);
    }
}
