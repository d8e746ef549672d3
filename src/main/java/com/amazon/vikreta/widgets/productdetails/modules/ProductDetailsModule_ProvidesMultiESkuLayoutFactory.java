/*
 * Supplies a MultiESkuLayout built by ProductDetailsModule from a StringTranslator. The
 * constructor and create() only store the module and provider. get() resolves the translator and
 * passes it to the static helper, which throws NullPointerException if the module returns null.
 */
package com.amazon.vikreta.widgets.productdetails.modules;

import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.productdetails.MultiESkuLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailsModule_ProvidesMultiESkuLayoutFactory implements Factory<MultiESkuLayout> {
  private final ProductDetailsModule module;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public ProductDetailsModule_ProvidesMultiESkuLayoutFactory(ProductDetailsModule module,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  /**
   * Every call resolves the translator and asks the module for a layout; nothing is cached here.
   */
  @Override
  public MultiESkuLayout get() {
    return providesMultiESkuLayout(module, stringTranslatorProvider.get());
  }

  public static ProductDetailsModule_ProvidesMultiESkuLayoutFactory create(
      ProductDetailsModule module, Provider<StringTranslator> stringTranslatorProvider) {
    return new ProductDetailsModule_ProvidesMultiESkuLayoutFactory(module, stringTranslatorProvider);
  }

  /**
   * Callable directly with an existing translator; the checkNotNull wrapper makes a null layout
   * fail at this point with its fixed message.
   */
  public static MultiESkuLayout providesMultiESkuLayout(ProductDetailsModule instance,
      StringTranslator stringTranslator) {
    return Preconditions.checkNotNull(instance.providesMultiESkuLayout(stringTranslator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
