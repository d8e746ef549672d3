/*
 * Registers ExpiryFragment for Android injection by keying its subcomponent factory under
 * ExpiryFragment.class, so a DispatchingAndroidInjector can find it. The subcomponent carries the
 * fragment scope and installs the view-model module.
 */
package com.amazon.vikreta.widgets.expiry.modules;

import com.amazon.vikreta.widgets.expiry.ExpiryFragment;
import com.amazon.vikreta.widgets.scopes.VikretaMobileWidgetsFragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExpiryFragmentModule_ExpiryUpdateFragment.ExpiryFragmentSubcomponent.class)
public abstract class ExpiryFragmentModule_ExpiryUpdateFragment {
  /**
   * Private constructor because this module only declares bindings and is never instantiated.
   */
  private ExpiryFragmentModule_ExpiryUpdateFragment() {}

  /**
   * Adds the factory to the class-keyed injector map; registering two factories for the same key
   * would be rejected.
   */
  @Binds
  @IntoMap
  @ClassKey(ExpiryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExpiryFragmentSubcomponent.Factory builder);

  @VikretaMobileWidgetsFragmentScope
  @Subcomponent(
      modules = ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule.class
  )
  public interface ExpiryFragmentSubcomponent extends AndroidInjector<ExpiryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExpiryFragment> {}
  }
}
