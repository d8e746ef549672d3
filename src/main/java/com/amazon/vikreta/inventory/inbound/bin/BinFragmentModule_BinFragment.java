/*
 * Registers BinFragment for Dagger Android injection by binding its subcomponent factory into the
 * injector map under BinFragment.class. The subcomponent installs
 * BinFragmentModule.BinFragmentViewModelModule and is tied to the inventory fragment scope, so
 * scoped bindings are shared within one fragment's subcomponent.
 */
package com.amazon.vikreta.inventory.inbound.bin;

import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryFragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BinFragmentModule_BinFragment.BinFragmentSubcomponent.class
)
public abstract class BinFragmentModule_BinFragment {
  private BinFragmentModule_BinFragment() {}

  /**
   * A second ClassKey entry for BinFragment in the same map would be a duplicate-key error in the
   * Dagger graph.
   */
  @Binds
  @IntoMap
  @ClassKey(BinFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BinFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = BinFragmentModule.BinFragmentViewModelModule.class)
  @VikretaMobileInventoryFragmentScope
  public interface BinFragmentSubcomponent extends AndroidInjector<BinFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BinFragment> {}
  }
}
