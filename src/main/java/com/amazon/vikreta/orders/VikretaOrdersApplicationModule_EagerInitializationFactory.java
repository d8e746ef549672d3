/*
 * Adapts the application module's eagerInitialization method to a Dagger Factory of Void, handing
 * it the string translator taken from a provider. The factory caches nothing, so each get() runs
 * the module method again; the component wraps it in DoubleCheck so it runs once. The static
 * helper calls the module directly with a ready translator.
 */
package com.amazon.vikreta.orders;

import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VikretaOrdersApplicationModule_EagerInitializationFactory implements Factory<Void> {
  private final VikretaOrdersApplicationModule module;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public VikretaOrdersApplicationModule_EagerInitializationFactory(
      VikretaOrdersApplicationModule module,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public Void get() {
    // The translator is requested at get() time, not in the constructor, so creating the factory
    // resolves nothing.
    return eagerInitialization(module, stringTranslatorProvider.get());
  }

  public static VikretaOrdersApplicationModule_EagerInitializationFactory create(
      VikretaOrdersApplicationModule module,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new VikretaOrdersApplicationModule_EagerInitializationFactory(module, stringTranslatorProvider);
  }

  public static Void eagerInitialization(VikretaOrdersApplicationModule instance,
      StringTranslator stringTranslator) {
    return instance.eagerInitialization(stringTranslator);
  }
}
