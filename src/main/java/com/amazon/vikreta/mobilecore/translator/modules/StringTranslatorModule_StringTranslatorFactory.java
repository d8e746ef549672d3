/*
 * Supplies a StringTranslator built by StringTranslatorModule.stringTranslator from a
 * BaseSchedulerProvider. Each get() asks the Provider for a scheduler provider and hands it, with
 * the stored module, to the static helper, which refuses a null return. Construction stores
 * references only, so the Provider is not touched until the first get().
 */
package com.amazon.vikreta.mobilecore.translator.modules;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringTranslatorModule_StringTranslatorFactory implements Factory<StringTranslator> {
  private final StringTranslatorModule module;

  /**
   * A Provider wrapping a scheduler provider: get() unwraps only this outer Provider, and the
   * BaseSchedulerProvider itself reaches the module unchanged.
   */
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public StringTranslatorModule_StringTranslatorFactory(StringTranslatorModule module,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StringTranslator get() {
    return stringTranslator(module, schedulerProvider.get());
  }

  public static StringTranslatorModule_StringTranslatorFactory create(StringTranslatorModule module,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new StringTranslatorModule_StringTranslatorFactory(module, schedulerProvider);
  }

  public static StringTranslator stringTranslator(StringTranslatorModule instance,
      BaseSchedulerProvider schedulerProvider) {
    // Throws NullPointerException when the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.stringTranslator(schedulerProvider));
  }
}
