/*
 * Declares the per-fragment Dagger subcomponent for ActivePickListFragment and binds its factory
 * into the class-keyed map of AndroidInjector factories, so a dispatching injector can find it by
 * the fragment's class and build a subcomponent that adds the active pick list view-model module.
 */
package com.amazon.vikreta.orders.pick.active;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivePickListFragmentModule_ActivePickListFragment.ActivePickListFragmentSubcomponent.class
)
public abstract class ActivePickListFragmentModule_ActivePickListFragment {
  /**
   * Holds only declarations, so it is never instantiated.
   */
  private ActivePickListFragmentModule_ActivePickListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ActivePickListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivePickListFragmentSubcomponent.Factory builder);

  @VikretaMobileFragmentScope
  @Subcomponent(
      modules = ActivePickListFragmentModule.ActivePickListFragmentViewModelModule.class
  )
  public interface ActivePickListFragmentSubcomponent extends AndroidInjector<ActivePickListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActivePickListFragment> {}
  }
}
