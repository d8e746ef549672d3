/*
 * Registers HomeActivity with Dagger's Android injection: the map entry keyed by
 * HomeActivity.class points to the factory of a subcomponent that builds HomeModule's bindings
 * under the activity scope, one subcomponent for each injected activity.
 */
package com.amazon.vikreta.mobilehome.home;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Entry point for HomeActivity
 */
@dagger.Module(subcomponents = HomeActivityModule_HomeActivity.HomeActivitySubcomponent.class)
public abstract class HomeActivityModule_HomeActivity {
  private HomeActivityModule_HomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  @VikretaMobileActivityScope
  @Subcomponent(modules = HomeModule.class)
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
