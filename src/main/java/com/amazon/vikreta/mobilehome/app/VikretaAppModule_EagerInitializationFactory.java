/*
 * Runs the app's eager start-up work as a single dependency whose value is Void. Requesting it
 * first resolves the core, widgets, inventory and orders Void providers and a StringTranslator,
 * then passes all five to VikretaAppModule.eagerInitialization. The Void results carry no data, so
 * requesting them matters only for the side effects of building them. Java's left-to-right
 * argument evaluation fixes the order: core, widgets, inventory, orders, then the translator.
 */
package com.amazon.vikreta.mobilehome.app;

import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VikretaAppModule_EagerInitializationFactory implements Factory<Void> {
  private final VikretaAppModule module;

  /**
   * Each of the four Void providers acts as a trigger, not a data source, because its value can
   * only be null.
   */
  private final Provider<Void> coreEagerInitializationProvider;

  private final Provider<Void> widgetsEagerInitializationProvider;

  private final Provider<Void> inventoryEagerInitializationProvider;

  private final Provider<Void> ordersEagerInitializationProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public VikretaAppModule_EagerInitializationFactory(VikretaAppModule module,
      Provider<Void> coreEagerInitializationProvider, Provider<Void> widgetsEagerInitializationProvider,
      Provider<Void> inventoryEagerInitializationProvider, Provider<Void> ordersEagerInitializationProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.coreEagerInitializationProvider = coreEagerInitializationProvider;
    this.widgetsEagerInitializationProvider = widgetsEagerInitializationProvider;
    this.inventoryEagerInitializationProvider = inventoryEagerInitializationProvider;
    this.ordersEagerInitializationProvider = ordersEagerInitializationProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public Void get() {
    // Reordering these get() calls changes the order in which each provider's work runs before the
    // module method.
    return eagerInitialization(module, coreEagerInitializationProvider.get(), widgetsEagerInitializationProvider.get(), inventoryEagerInitializationProvider.get(), ordersEagerInitializationProvider.get(), stringTranslatorProvider.get());
  }

  public static VikretaAppModule_EagerInitializationFactory create(VikretaAppModule module,
      Provider<Void> coreEagerInitializationProvider, Provider<Void> widgetsEagerInitializationProvider,
      Provider<Void> inventoryEagerInitializationProvider, Provider<Void> ordersEagerInitializationProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new VikretaAppModule_EagerInitializationFactory(module, coreEagerInitializationProvider, widgetsEagerInitializationProvider, inventoryEagerInitializationProvider, ordersEagerInitializationProvider, stringTranslatorProvider);
  }

  public static Void eagerInitialization(VikretaAppModule instance, Void coreEagerInitialization,
      Void widgetsEagerInitialization, Void inventoryEagerInitialization, Void ordersEagerInitialization,
      StringTranslator stringTranslator) {
    // Unlike the other factories, no checkNotNullFromProvides wraps this call, because a Void
    // result can only be null.
    return instance.eagerInitialization(coreEagerInitialization, widgetsEagerInitialization, inventoryEagerInitialization, ordersEagerInitialization, stringTranslator);
  }
}
