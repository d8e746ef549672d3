/*
 * Turns an HttpService into a StringTranslatorServiceClient by calling
 * StringTranslatorModule.providesStringTranslatorServiceClient. Each get() pulls an HttpService
 * from its Provider and passes it, with the stored module, to the static helper, which rejects a
 * null result. Code that already holds an HttpService can call the static helper directly and skip
 * the provider.
 */
package com.amazon.vikreta.mobilecore.translator.modules;

import com.amazon.vikreta.mobilecore.net.HttpService;
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorServiceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringTranslatorModule_ProvidesStringTranslatorServiceClientFactory implements Factory<StringTranslatorServiceClient> {
  private final StringTranslatorModule module;

  private final Provider<HttpService> httpServiceProvider;

  public StringTranslatorModule_ProvidesStringTranslatorServiceClientFactory(
      StringTranslatorModule module, Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public StringTranslatorServiceClient get() {
    // The HttpService is resolved on every call, and no client is kept between calls.
    return providesStringTranslatorServiceClient(module, httpServiceProvider.get());
  }

  public static StringTranslatorModule_ProvidesStringTranslatorServiceClientFactory create(
      StringTranslatorModule module, Provider<HttpService> httpServiceProvider) {
    return new StringTranslatorModule_ProvidesStringTranslatorServiceClientFactory(module, httpServiceProvider);
  }

  public static StringTranslatorServiceClient providesStringTranslatorServiceClient(
      StringTranslatorModule instance, HttpService httpService) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesStringTranslatorServiceClient(httpService));
  }
}
