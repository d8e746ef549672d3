/*
 * Registers a per-fragment injection subcomponent for CreatePickListFragment with dagger.android.
 * The abstract bind method puts the subcomponent's factory into the injector map under the
 * fragment's class, and the subcomponent brings in the view model module for that screen.
 */
package com.amazon.vikreta.orders.pick.create;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Builder module to create a subcomponent for {@link CreatePickListFragment}
 */
@Module(subcomponents = CreatePickListFragmentModule_CreatePickListFragment.CreatePickListFragmentSubcomponent.class)
public abstract class CreatePickListFragmentModule_CreatePickListFragment {
    /**
     * The private constructor blocks instantiation, because Dagger only reads this module's
     * annotations and abstract bindings.
     */
    private CreatePickListFragmentModule_CreatePickListFragment() {
    }

    /**
     * Without this map entry, dispatching injection would find no factory under
     * CreatePickListFragment's class key and fail when the fragment asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(CreatePickListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreatePickListFragmentSubcomponent.Factory builder);

    /**
     * Each subcomponent instance carries this scope, so bindings scoped to it belong to that one
     * fragment's graph.
     */
    @VikretaMobileFragmentScope
    @Subcomponent(modules = {CreatePickListFragmentModule.CreatePickListFragmentViewModelModule.class})
    public interface CreatePickListFragmentSubcomponent extends AndroidInjector<CreatePickListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreatePickListFragment> {
        }
    }
}
