/*
 * Produces a StringTranslatorDataSource by handing a StringTranslatorServiceClient to
 * StringTranslatorModule.providesStringTranslatorRemoteDataSource. The constructor and create()
 * only store the module and the client provider. Each get() resolves a client and calls the static
 * helper, which checks that the module's result is not null before returning it. Nothing is
 * cached, so repeated get() calls repeat both the provider lookup and the module call.
 */
package com.amazon.vikreta.mobilecore.translator.modules;

import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataSource;
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorServiceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringTranslatorModule_ProvidesStringTranslatorRemoteDataSourceFactory implements Factory<StringTranslatorDataSource> {
  private final StringTranslatorModule module;

  private final Provider<StringTranslatorServiceClient> stringTranslatorServiceClientProvider;

  public StringTranslatorModule_ProvidesStringTranslatorRemoteDataSourceFactory(
      StringTranslatorModule module,
      Provider<StringTranslatorServiceClient> stringTranslatorServiceClientProvider) {
    this.module = module;
    this.stringTranslatorServiceClientProvider = stringTranslatorServiceClientProvider;
  }

  @Override
  public StringTranslatorDataSource get() {
    // The client is fetched from its provider on every call, so this factory passes on whatever
    // the client binding yields at that moment.
    return providesStringTranslatorRemoteDataSource(module, stringTranslatorServiceClientProvider.get());
  }

  public static StringTranslatorModule_ProvidesStringTranslatorRemoteDataSourceFactory create(
      StringTranslatorModule module,
      Provider<StringTranslatorServiceClient> stringTranslatorServiceClientProvider) {
    return new StringTranslatorModule_ProvidesStringTranslatorRemoteDataSourceFactory(module, stringTranslatorServiceClientProvider);
  }

  public static StringTranslatorDataSource providesStringTranslatorRemoteDataSource(
      StringTranslatorModule instance,
      StringTranslatorServiceClient stringTranslatorServiceClient) {
    // Fails with NullPointerException if the module returns null, which keeps a null data source
    // from reaching any caller.
    return Preconditions.checkNotNullFromProvides(instance.providesStringTranslatorRemoteDataSource(stringTranslatorServiceClient));
  }
}
