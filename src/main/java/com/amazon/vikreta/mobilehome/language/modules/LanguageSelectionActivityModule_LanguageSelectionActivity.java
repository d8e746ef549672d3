/*
 * Connects LanguageSelectionActivity to Dagger Android's injector map. The abstract module
 * declares a subcomponent and binds its factory into a map keyed by the activity's class. A
 * dispatching injector looks up that key, creates a subcomponent for the activity, and injects it
 * with LanguageSelectionModule's bindings under VikretaMobileActivityScope.
 */
package com.amazon.vikreta.mobilehome.language.modules;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope;
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent.class
)
public abstract class LanguageSelectionActivityModule_LanguageSelectionActivity {
  /**
   * The module is abstract and has only binding declarations, so it is never instantiated.
   */
  private LanguageSelectionActivityModule_LanguageSelectionActivity() {}

  /**
   * Places the subcomponent factory in the injector-factory map under
   * LanguageSelectionActivity.class. Without this entry, injecting that activity finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageSelectionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LanguageSelectionActivitySubcomponent.Factory builder);

  @VikretaMobileActivityScope
  @Subcomponent(
      modules = LanguageSelectionModule.class
  )
  public interface LanguageSelectionActivitySubcomponent extends AndroidInjector<LanguageSelectionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LanguageSelectionActivity> {}
  }
}
