/*
 * Declares the fragment-scoped Dagger subcomponent that injects HomeDetailsFragment using
 * HomeDetailsFragmentViewModelModule, and registers its factory so the fragment can be injected by
 * its class.
 */
package com.amazon.vikreta.mobilehome.home;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Entry point for HomeDetails Fragment
 */
@dagger.Module(subcomponents = HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent.class)
public abstract class HomeDetailsFragmentModule_HomeDetailsFragment {
  private HomeDetailsFragmentModule_HomeDetailsFragment() {}

  /**
   * Binds the subcomponent factory into the AndroidInjector factory map under
   * HomeDetailsFragment.class; that key must be unique within the graph, or the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeDetailsFragmentSubcomponent.Factory builder);

  @VikretaMobileFragmentScope
  @Subcomponent(modules = HomeDetailsFragmentModule.HomeDetailsFragmentViewModelModule.class)
  public interface HomeDetailsFragmentSubcomponent extends AndroidInjector<HomeDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeDetailsFragment> {}
  }
}
