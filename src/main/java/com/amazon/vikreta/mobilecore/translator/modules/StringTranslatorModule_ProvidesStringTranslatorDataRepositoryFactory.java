/*
 * Builds the translation data repository from a data source and the app details by calling the
 * provider method on StringTranslatorModule. On each get(), both Providers are asked for a value,
 * and those values go with the stored module to the static helper. The helper then guards against
 * a null return. This class caches nothing, so every get() repeats both lookups and the module
 * call.
 */
package com.amazon.vikreta.mobilecore.translator.modules;

import com.amazon.vikreta.mobilecore.config.AppDetails;
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataRepository;
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringTranslatorModule_ProvidesStringTranslatorDataRepositoryFactory implements Factory<StringTranslatorDataRepository> {
  private final StringTranslatorModule module;

  /**
   * Typed by the StringTranslatorDataSource interface, so any implementation bound to that type is
   * accepted here, whatever the field name suggests.
   */
  private final Provider<StringTranslatorDataSource> stringTranslatorRemoteDataSourceProvider;

  private final Provider<AppDetails> appDetailsProvider;

  public StringTranslatorModule_ProvidesStringTranslatorDataRepositoryFactory(StringTranslatorModule module,
      Provider<StringTranslatorDataSource> stringTranslatorRemoteDataSourceProvider,
      Provider<AppDetails> appDetailsProvider) {
    this.module = module;
    this.stringTranslatorRemoteDataSourceProvider = stringTranslatorRemoteDataSourceProvider;
    this.appDetailsProvider = appDetailsProvider;
  }

  @Override
  public StringTranslatorDataRepository get() {
    // Both providers are called before the module method, in argument order, so if either one
    // throws, the module method is never reached.
    return providesStringTranslatorDataRepository(module, stringTranslatorRemoteDataSourceProvider.get(), appDetailsProvider.get());
  }

  public static StringTranslatorModule_ProvidesStringTranslatorDataRepositoryFactory create(
      StringTranslatorModule module,
      Provider<StringTranslatorDataSource> stringTranslatorRemoteDataSourceProvider,
      Provider<AppDetails> appDetailsProvider) {
    return new StringTranslatorModule_ProvidesStringTranslatorDataRepositoryFactory(module, stringTranslatorRemoteDataSourceProvider, appDetailsProvider);
  }

  public static StringTranslatorDataRepository providesStringTranslatorDataRepository(
      StringTranslatorModule instance,
      StringTranslatorDataSource stringTranslatorRemoteDataSource, AppDetails appDetails) {
    // A null from the module raises NullPointerException here, which lets callers of get() rely on
    // a non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesStringTranslatorDataRepository(stringTranslatorRemoteDataSource, appDetails));
  }
}
