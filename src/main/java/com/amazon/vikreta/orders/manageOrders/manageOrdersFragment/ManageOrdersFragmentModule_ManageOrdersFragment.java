package com.amazon.vikreta.orders.manageOrders.manageOrdersFragment;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * <p>
 * The binding module and its subcomponent for the [ManageOrdersFragment].
 */
@dagger.Module(
    subcomponents = ManageOrdersFragmentModule_ManageOrdersFragment.ManageOrdersFragmentSubcomponent.class
)
public abstract class ManageOrdersFragmentModule_ManageOrdersFragment {
  /**
   * The private constructor means this class is never created. It only carries the binding and the
   * subcomponent declarations.
   */
  private ManageOrdersFragmentModule_ManageOrdersFragment() {
  }

  /**
   * Binds the mapping of [ManageOrdersFragment] to its subcomponent factory
   * [ManageOrdersFragmentSubcomponent.Factory].
   */
  @Binds
  @IntoMap
  @ClassKey(ManageOrdersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ManageOrdersFragmentSubcomponent.Factory builder);

  /**
   * Defines the subcomponent and its factory for the [ManageOrdersFragment].
   */
  @VikretaMobileFragmentScope
  @Subcomponent(
      modules = {
          ManageOrdersFragmentModule.ManageOrdersFragmentViewModelModule.class
      }
  )
  public interface ManageOrdersFragmentSubcomponent extends AndroidInjector<ManageOrdersFragment> {
    // This factory is the map value stored under the ManageOrdersFragment class key. Each
    // injection of that fragment creates a new subcomponent, and its fragment-scoped bindings last
    // only as long as that subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManageOrdersFragment> {
    }
  }
}
