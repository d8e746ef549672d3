/*
 * Lets Dagger run VikretaWidgetsApplicationModule.eagerInitialization, passing it a
 * StringTranslator from the provider, and exposes the Void result as a binding. No null check is
 * applied, and a Void value can only be null.
 */
package com.amazon.vikreta.widgets;

import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VikretaWidgetsApplicationModule_EagerInitializationFactory implements Factory<Void> {
  private final VikretaWidgetsApplicationModule module;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public VikretaWidgetsApplicationModule_EagerInitializationFactory(
      VikretaWidgetsApplicationModule module, Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public Void get() {
    // Each call re-runs the module method. DaggerVikretaWidgetsComponent wraps this factory in
    // DoubleCheck, so the work happens once per component.
    return eagerInitialization(module, stringTranslatorProvider.get());
  }

  public static VikretaWidgetsApplicationModule_EagerInitializationFactory create(
      VikretaWidgetsApplicationModule module, Provider<StringTranslator> stringTranslatorProvider) {
    return new VikretaWidgetsApplicationModule_EagerInitializationFactory(module, stringTranslatorProvider);
  }

  public static Void eagerInitialization(VikretaWidgetsApplicationModule instance,
      StringTranslator stringTranslator) {
    return instance.eagerInitialization(stringTranslator);
  }
}
