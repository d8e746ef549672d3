/*
 * Adapts VikretaInventoryApplicationModule.eagerInitialization to Dagger's Factory<Void>
 * interface: get() resolves a StringTranslator from its provider and passes it to the module. The
 * inventory component wraps this factory in DoubleCheck, so the module method is reached only once
 * per component.
 */
package com.amazon.vikreta.inventory;

import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VikretaInventoryApplicationModule_EagerInitializationFactory implements Factory<Void> {
  private final VikretaInventoryApplicationModule module;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public VikretaInventoryApplicationModule_EagerInitializationFactory(
      VikretaInventoryApplicationModule module,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public Void get() {
    return eagerInitialization(module, stringTranslatorProvider.get());
  }

  public static VikretaInventoryApplicationModule_EagerInitializationFactory create(
      VikretaInventoryApplicationModule module,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new VikretaInventoryApplicationModule_EagerInitializationFactory(module, stringTranslatorProvider);
  }

  /**
   * Unlike the scanner factories, this method applies no null check, so the Void result passes
   * straight through from the module.
   */
  public static Void eagerInitialization(VikretaInventoryApplicationModule instance,
      StringTranslator stringTranslator) {
    return instance.eagerInitialization(stringTranslator);
  }
}
