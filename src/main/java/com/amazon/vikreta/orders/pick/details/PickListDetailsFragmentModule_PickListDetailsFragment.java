/*
 * Registers a per-fragment injection subcomponent for PickListDetailsFragment with dagger.android.
 * The bind method maps the fragment's class to the subcomponent factory, and the subcomponent
 * brings in the details view model module.
 */
package com.amazon.vikreta.orders.pick.details;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Builder module to create a subcomponent for {@link PickListDetailsFragment}
 */
@Module(subcomponents = PickListDetailsFragmentModule_PickListDetailsFragment.PickListDetailsFragmentSubcomponent.class)
public abstract class PickListDetailsFragmentModule_PickListDetailsFragment {
    /**
     * The private constructor blocks instantiation, because only the annotations and abstract
     * bindings are read.
     */
    private PickListDetailsFragmentModule_PickListDetailsFragment() {
    }

    /**
     * This entry is what lets dispatching injection find a factory when a PickListDetailsFragment
     * asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(PickListDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickListDetailsFragmentSubcomponent.Factory builder);

    /**
     * Each subcomponent instance carries this scope, so the details view model graph belongs to
     * one fragment.
     */
    @VikretaMobileFragmentScope
    @Subcomponent(modules = {PickListDetailsFragmentModule.PickListDetailsFragmentViewModelModule.class})
    public interface PickListDetailsFragmentSubcomponent extends AndroidInjector<PickListDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PickListDetailsFragment> {
        }
    }
}
