/*
 * Registers a scoped subcomponent that injects SkuFragment. The subcomponent includes
 * SkuFragmentModule.SkuFragmentViewModelModule, so the SKU ViewModel factory is available inside
 * that fragment scope.
 */
package com.amazon.vikreta.inventory.inbound.sku;

import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryFragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module will be used to provide fragment dependencies. */
@Module(
    subcomponents = {
      SkuFragmentModule_SkuFragment.SkuFragmentSubcomponent.class,
    }
)
public abstract class SkuFragmentModule_SkuFragment {
  // Private because the module is only read for its annotations and abstract bindings and is never
  // instantiated.
  private SkuFragmentModule_SkuFragment() {}

  // Puts the subcomponent factory into the AndroidInjector.Factory map under the SkuFragment.class
  // key. This is how a DispatchingAndroidInjector finds the injector for a SkuFragment instance.
  @Binds
  @IntoMap
  @ClassKey(SkuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SkuFragmentSubcomponent.Factory builder);

  @VikretaMobileInventoryFragmentScope
  @Subcomponent(
      modules = {
        SkuFragmentModule.SkuFragmentViewModelModule.class
      }
  )
  public interface SkuFragmentSubcomponent extends AndroidInjector<SkuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SkuFragment> { }
  }
}
