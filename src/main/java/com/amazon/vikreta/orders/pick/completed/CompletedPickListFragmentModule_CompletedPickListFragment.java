/*
 * Declares the per-fragment Dagger subcomponent for CompletedPickListFragment and puts its factory
 * in the class-keyed map of AndroidInjector factories; looking up CompletedPickListFragment.class
 * there yields a factory whose subcomponent installs the completed pick list view-model module.
 */
package com.amazon.vikreta.orders.pick.completed;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CompletedPickListFragmentModule_CompletedPickListFragment.CompletedPickListFragmentSubcomponent.class
)
public abstract class CompletedPickListFragmentModule_CompletedPickListFragment {
  private CompletedPickListFragmentModule_CompletedPickListFragment() {}

  /**
   * One entry per key: binding another factory under the same class key would make the map
   * conflict.
   */
  @Binds
  @IntoMap
  @ClassKey(CompletedPickListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompletedPickListFragmentSubcomponent.Factory builder);

  @VikretaMobileFragmentScope
  @Subcomponent(
      modules = CompletedPickListFragmentModule.CompletedPickListFragmentViewModelModule.class
  )
  public interface CompletedPickListFragmentSubcomponent extends AndroidInjector<CompletedPickListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompletedPickListFragment> {}
  }
}
