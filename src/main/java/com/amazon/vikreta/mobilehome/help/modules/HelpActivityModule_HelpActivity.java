/*
 * Declares the Dagger subcomponent that injects HelpActivity with the bindings of HelpModule, in
 * the activity scope, and exposes its factory so the activity can be injected by class.
 */
package com.amazon.vikreta.mobilehome.help.modules;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope;
import com.amazon.vikreta.mobilehome.help.HelpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Entry point for Help module
 */
@dagger.Module(subcomponents = HelpActivityModule_HelpActivity.HelpActivitySubcomponent.class)
public abstract class HelpActivityModule_HelpActivity {
  private HelpActivityModule_HelpActivity() {}

  /**
   * Puts the subcomponent factory into the multibound map keyed by HelpActivity.class; a second
   * entry for the same class key in one graph fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(HelpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpActivitySubcomponent.Factory builder);

  @VikretaMobileActivityScope
  @Subcomponent(modules = HelpModule.class)
  public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpActivity> {}
  }
}
