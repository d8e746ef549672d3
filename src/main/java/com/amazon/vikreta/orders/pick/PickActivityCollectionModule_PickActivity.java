package com.amazon.vikreta.orders.pick;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * <p>
 * The binding module and its subcomponent for the [PickActivity].
 */
@dagger.Module(
    subcomponents = PickActivityCollectionModule_PickActivity.PickActivitySubcomponent.class
)
public abstract class PickActivityCollectionModule_PickActivity {
  /**
   * The private constructor means this class is never created. It exists only to hold the binding
   * and the subcomponent declarations.
   */
  private PickActivityCollectionModule_PickActivity() {
  }

  /**
   * Binds the mapping of [PickActivity] to its subcomponent factory
   * [PickActivitySubcomponent.Factory].
   */
  @Binds
  @IntoMap
  @ClassKey(PickActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickActivitySubcomponent.Factory builder);

  /**
   * Defines the subcomponent and its factory for the [PickActivity].
   */
  @VikretaMobileActivityScope
  @Subcomponent(
      modules = {
          PickModule.class
      }
  )
  public interface PickActivitySubcomponent extends AndroidInjector<PickActivity> {
    // Bound into the injector map under the PickActivity class key. Each activity injection
    // creates its own subcomponent with the PickModule bindings in activity scope.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickActivity> {
    }
  }
}
