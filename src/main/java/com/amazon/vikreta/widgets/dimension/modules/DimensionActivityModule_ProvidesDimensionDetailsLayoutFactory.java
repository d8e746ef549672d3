/*
 * Builds a DimensionDetailsLayout by passing a StringTranslator to the module's provider method.
 * get fetches a translator from its provider on every call and delegates to the static helper,
 * which rejects a null result from the module.
 */
package com.amazon.vikreta.widgets.dimension.modules;

import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.dimension.DimensionDetailsLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DimensionActivityModule_ProvidesDimensionDetailsLayoutFactory implements Factory<DimensionDetailsLayout> {
  private final DimensionActivityModule module;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public DimensionActivityModule_ProvidesDimensionDetailsLayoutFactory(
      DimensionActivityModule module, Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  /**
   * Calls the module again on each invocation; this factory keeps no cached layout.
   */
  @Override
  public DimensionDetailsLayout get() {
    return providesDimensionDetailsLayout(module, stringTranslatorProvider.get());
  }

  public static DimensionActivityModule_ProvidesDimensionDetailsLayoutFactory create(
      DimensionActivityModule module, Provider<StringTranslator> stringTranslatorProvider) {
    return new DimensionActivityModule_ProvidesDimensionDetailsLayoutFactory(module, stringTranslatorProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a caller never receives a
   * null layout from here.
   */
  public static DimensionDetailsLayout providesDimensionDetailsLayout(
      DimensionActivityModule instance, StringTranslator stringTranslator) {
    return Preconditions.checkNotNull(instance.providesDimensionDetailsLayout(stringTranslator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
