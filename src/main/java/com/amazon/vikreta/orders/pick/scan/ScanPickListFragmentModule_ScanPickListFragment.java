/*
 * Registers ScanPickListFragment with Dagger's Android injection. The @Binds @IntoMap method puts
 * the subcomponent factory into the map of AndroidInjector factories, keyed by the fragment class.
 * Injecting that fragment then builds a fragment-scoped subcomponent that uses the view-model
 * module.
 */
package com.amazon.vikreta.orders.pick.scan;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ScanPickListFragmentModule_ScanPickListFragment.ScanPickListFragmentSubcomponent.class
)
public abstract class ScanPickListFragmentModule_ScanPickListFragment {
  /**
   * The private constructor means the class only carries binding declarations and is never
   * instantiated.
   */
  private ScanPickListFragmentModule_ScanPickListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ScanPickListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScanPickListFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = ScanPickListFragmentModule.ScanPickListFragmentViewModelModule.class
  )
  @VikretaMobileFragmentScope
  public interface ScanPickListFragmentSubcomponent extends AndroidInjector<ScanPickListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScanPickListFragment> {}
  }
}
