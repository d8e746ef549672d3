/*
 * Supplies OrderAttributesHelper instances to Dagger by calling
 * OrderAttributesModule.providesOrderAttributesHelper with a StringTranslator taken from its
 * provider. A component can either hold the factory made by create and call get(), or call the
 * static helper method directly with a module and a translator it already has.
 */
package com.amazon.vikreta.orders.pick.orderattributes.modules;

import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderAttributesModule_ProvidesOrderAttributesHelperFactory implements Factory<OrderAttributesHelper> {
  private final OrderAttributesModule module;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public OrderAttributesModule_ProvidesOrderAttributesHelperFactory(
      OrderAttributesModule module, Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public OrderAttributesHelper get() {
    // Each call fetches a translator from the provider and runs the module method again. Nothing
    // is cached here, so any reuse of the helper depends on how the component wraps this factory.
    return providesOrderAttributesHelper(module, stringTranslatorProvider.get());
  }

  public static OrderAttributesModule_ProvidesOrderAttributesHelperFactory create(
      OrderAttributesModule module, Provider<StringTranslator> stringTranslatorProvider) {
    return new OrderAttributesModule_ProvidesOrderAttributesHelperFactory(module, stringTranslatorProvider);
  }

  public static OrderAttributesHelper providesOrderAttributesHelper(OrderAttributesModule instance,
      StringTranslator stringTranslator) {
    // checkNotNullFromProvides throws if the module method returns null, so a null helper never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesOrderAttributesHelper(stringTranslator));
  }
}
