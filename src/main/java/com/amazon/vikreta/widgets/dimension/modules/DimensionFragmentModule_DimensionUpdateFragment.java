/*
 * Registers the Dagger subcomponent that injects DimensionFragment. The binding adds the
 * subcomponent's factory to a map keyed by the DimensionFragment class, and Dagger's Android
 * injection looks up that map to find the injector for a fragment. The subcomponent brings in the
 * view model module and the fragment scope.
 */
package com.amazon.vikreta.widgets.dimension.modules;

import com.amazon.vikreta.widgets.dimension.DimensionFragment;
import com.amazon.vikreta.widgets.scopes.VikretaMobileWidgetsFragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DimensionFragmentModule_DimensionUpdateFragment.DimensionFragmentSubcomponent.class
)
public abstract class DimensionFragmentModule_DimensionUpdateFragment {
  /**
   * Private so the class, which only carries declarations, is never instantiated.
   */
  private DimensionFragmentModule_DimensionUpdateFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(DimensionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DimensionFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          DimensionFragmentModule.DimensionUpdateFragmentViewModelModule.class
      }
  )
  @VikretaMobileWidgetsFragmentScope
  public interface DimensionFragmentSubcomponent extends AndroidInjector<DimensionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DimensionFragment> {
    }
  }
}
