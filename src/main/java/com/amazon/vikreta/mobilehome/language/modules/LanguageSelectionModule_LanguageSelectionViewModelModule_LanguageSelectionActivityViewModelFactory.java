/*
 * Produces the language-selection ViewModel by delegating to
 * LanguageSelectionViewModelModule.languageSelectionActivityViewModel. On every get(), the
 * scheduler provider, user data repository and string translator are fetched from their Providers
 * and passed in. The result is exposed as a plain ViewModel, and a null from the module is
 * rejected at creation time.
 */
package com.amazon.vikreta.mobilehome.language.modules;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.mobilecore.user.UserDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageSelectionModule_LanguageSelectionViewModelModule_LanguageSelectionActivityViewModelFactory implements Factory<ViewModel> {
  /**
   * Kept as an instance because the provides method it calls is an instance method of this module.
   */
  private final LanguageSelectionModule.LanguageSelectionViewModelModule module;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public LanguageSelectionModule_LanguageSelectionViewModelModule_LanguageSelectionActivityViewModelFactory(
      LanguageSelectionModule.LanguageSelectionViewModelModule module,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  /**
   * No caching here. Each call re-resolves all three providers and asks the module for a new
   * ViewModel.
   */
  @Override
  public ViewModel get() {
    return languageSelectionActivityViewModel(module, schedulerProvider.get(), userDataRepositoryProvider.get(), stringTranslatorProvider.get());
  }

  public static LanguageSelectionModule_LanguageSelectionViewModelModule_LanguageSelectionActivityViewModelFactory create(
      LanguageSelectionModule.LanguageSelectionViewModelModule module,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new LanguageSelectionModule_LanguageSelectionViewModelModule_LanguageSelectionActivityViewModelFactory(module, schedulerProvider, userDataRepositoryProvider, stringTranslatorProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
   * missing ViewModel therefore fails where it is provided, not later where it is used.
   */
  public static ViewModel languageSelectionActivityViewModel(
      LanguageSelectionModule.LanguageSelectionViewModelModule instance,
      BaseSchedulerProvider schedulerProvider, UserDataRepository userDataRepository,
      StringTranslator stringTranslator) {
    return Preconditions.checkNotNullFromProvides(instance.languageSelectionActivityViewModel(schedulerProvider, userDataRepository, stringTranslator));
  }
}
