/*
 * Supplies a SkuDetailsLayout built by ProductDetailsModule from a StringTranslator and an
 * ImageLoader. get() resolves both providers and hands the values to the static helper. The helper
 * calls the module and rejects a null result. The same factory shape serves the other layout and
 * view-model bindings in these modules.
 */
package com.amazon.vikreta.widgets.productdetails.modules;

import com.amazon.vikreta.mobilecore.imageloader.ImageLoader;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailsModule_ProvidesSkuDetailsLayoutFactory implements Factory<SkuDetailsLayout> {
  private final ProductDetailsModule module;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ProductDetailsModule_ProvidesSkuDetailsLayoutFactory(ProductDetailsModule module,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Arguments are evaluated left to right, so the translator provider is queried before the image
   * loader; if the translator lookup throws, the image loader is never requested.
   */
  @Override
  public SkuDetailsLayout get() {
    return providesSkuDetailsLayout(module, stringTranslatorProvider.get(), imageLoaderProvider.get());
  }

  /**
   * Static factory matching the constructor; the two providers differ in type, so a swapped order
   * would not compile.
   */
  public static ProductDetailsModule_ProvidesSkuDetailsLayoutFactory create(
      ProductDetailsModule module, Provider<StringTranslator> stringTranslatorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ProductDetailsModule_ProvidesSkuDetailsLayoutFactory(module, stringTranslatorProvider, imageLoaderProvider);
  }

  /**
   * Lets callers build the layout from values they already hold; a null layout from the module
   * raises NullPointerException with the fixed message rather than being returned.
   */
  public static SkuDetailsLayout providesSkuDetailsLayout(ProductDetailsModule instance,
      StringTranslator stringTranslator, ImageLoader imageLoader) {
    return Preconditions.checkNotNull(instance.providesSkuDetailsLayout(stringTranslator, imageLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
