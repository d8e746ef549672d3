/*
 * Adds AdjustmentActivity to Dagger's Android injector map under its class key, bound to the
 * factory of an activity-scoped subcomponent built from AdjustmentModule, so injecting the
 * activity creates that subcomponent and fills the activity's members from it.
 */
package com.amazon.vikreta.inventory.adjustment;

import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent.class)
public abstract class AdjustmentActivityCollectionModule_AdjustmentActivity {
  private AdjustmentActivityCollectionModule_AdjustmentActivity() {}

  /**
   * Only the subcomponent factory is bound here, and each injected activity gets its own
   * subcomponent instance from it.
   */
  @Binds
  @IntoMap
  @ClassKey(AdjustmentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdjustmentActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = AdjustmentModule.class
  )
  @VikretaMobileInventoryActivityScope
  public interface AdjustmentActivitySubcomponent extends AndroidInjector<AdjustmentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdjustmentActivity> {
    }
  }
}
