/*
 * Adds RemoveFragment to Dagger's Android injector map under its class key, bound to the factory
 * of a fragment-scoped subcomponent built from RemoveFragmentViewModelModule, so injecting a
 * RemoveFragment creates that subcomponent to fill the fragment's members.
 */
package com.amazon.vikreta.inventory.adjustment.remove;

import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryFragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent.class)
public abstract class RemoveFragmentModule_RemoveFragment {
  private RemoveFragmentModule_RemoveFragment() {}

  /**
   * Only the factory is bound here, and each injected fragment gets its own subcomponent instance
   * from it.
   */
  @Binds
  @IntoMap
  @ClassKey(RemoveFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RemoveFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = RemoveFragmentModule.RemoveFragmentViewModelModule.class
  )
  @VikretaMobileInventoryFragmentScope
  public interface RemoveFragmentSubcomponent extends AndroidInjector<RemoveFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemoveFragment> {
    }
  }
}
