/*
 * Supplies the expiry update fragment's ViewModel by passing a StringTranslator to the view-model
 * module's provides method. get() resolves the translator and delegates to the static helper,
 * which turns a null result into a NullPointerException with a fixed message.
 */
package com.amazon.vikreta.widgets.expiry.modules;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpiryFragmentModule_ExpiryUpdateFragmentViewModelModule_ProvidesExpiryUpdateFragmentViewModelFactory implements Factory<ViewModel> {
  private final ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule module;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public ExpiryFragmentModule_ExpiryUpdateFragmentViewModelModule_ProvidesExpiryUpdateFragmentViewModelFactory(
      ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule module,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  /**
   * Resolves the translator and builds the ViewModel on every call; this class keeps no cached
   * instance, so any reuse comes from scoping elsewhere.
   */
  @Override
  public ViewModel get() {
    return providesExpiryUpdateFragmentViewModel(module, stringTranslatorProvider.get());
  }

  /**
   * Static factory equivalent to the constructor; it only stores the module and provider.
   */
  public static ExpiryFragmentModule_ExpiryUpdateFragmentViewModelModule_ProvidesExpiryUpdateFragmentViewModelFactory create(
      ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule module,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new ExpiryFragmentModule_ExpiryUpdateFragmentViewModelModule_ProvidesExpiryUpdateFragmentViewModelFactory(module, stringTranslatorProvider);
  }

  /**
   * Usable without a provider when a translator is already in hand; a null return from the module
   * fails here rather than later in the fragment.
   */
  public static ViewModel providesExpiryUpdateFragmentViewModel(
      ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule instance,
      StringTranslator stringTranslator) {
    return Preconditions.checkNotNull(instance.providesExpiryUpdateFragmentViewModel(stringTranslator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
