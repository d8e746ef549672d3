/*
 * Registers a Dagger subcomponent for CountrySelectionFragment. The subcomponent's factory is
 * bound into a map of injector factories keyed by class. Dispatching injection looks it up by the
 * fragment's class, builds a fragment-scoped subcomponent and injects the fragment with bindings
 * from the view-model module.
 */
package com.amazon.vikreta.mobilehome.marketplace.modules;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope;
import com.amazon.vikreta.mobilehome.marketplace.CountrySelectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Abstract module to bind CountrySelectionFragment to SubComponents
 */
@dagger.Module(subcomponents = CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.class)
public abstract class CountrySelectionFragmentModule_CountrySelectionFragment {

    /**
     * The map key is CountrySelectionFragment.class. Dagger rejects two map entries with the same
     * key in one component, so only one binding may claim this class.
     */
    @Binds
    @IntoMap
    @ClassKey(CountrySelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CountrySelectionFragmentSubcomponent.Factory builder);

    /**
     * Subcomponent having CountrySelectionFragmentModule modules
     */
    @VikretaMobileFragmentScope
    @Subcomponent(modules = {
            CountrySelectionFragmentModule.CountrySelectionFragmentViewModelModule.class
    })
    public interface CountrySelectionFragmentSubcomponent extends AndroidInjector<CountrySelectionFragment> {

        // Dagger implements this interface. Its create method takes the fragment instance and
        // returns the subcomponent that injects it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CountrySelectionFragment> {
        }
    }


    /**
     * The module holds only abstract bindings, so no instance is ever needed.
     */
    private CountrySelectionFragmentModule_CountrySelectionFragment() {
    }
}
