/*
 * Builds a NetworkConnectionInterceptor for dependency injection by passing an application Context
 * and a StringTranslator to CommonNetModule. Each get() reads both providers and calls the module
 * method again. Nothing is cached here, so whether callers share one interceptor depends on how
 * this factory is scoped where it is wired.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import android.content.Context;

import com.amazon.vikreta.mobilecore.net.interceptors.NetworkConnectionInterceptor;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonNetModule_ProvidesNetworkConnectionInterceptorFactory implements Factory<NetworkConnectionInterceptor> {
  /**
   * Module whose providesNetworkConnectionInterceptor method does the actual construction; the
   * static helper below is handed it explicitly.
   */
  private final CommonNetModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public CommonNetModule_ProvidesNetworkConnectionInterceptorFactory(CommonNetModule module,
      Provider<Context> applicationContextProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    // The context provider is read first, then the translator provider, on every call, so each
    // interceptor gets whatever the providers return at that moment.
    return providesNetworkConnectionInterceptor(module, applicationContextProvider.get(), stringTranslatorProvider.get());
  }

  public static CommonNetModule_ProvidesNetworkConnectionInterceptorFactory create(
      CommonNetModule module, Provider<Context> applicationContextProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new CommonNetModule_ProvidesNetworkConnectionInterceptorFactory(module, applicationContextProvider, stringTranslatorProvider);
  }

  public static NetworkConnectionInterceptor providesNetworkConnectionInterceptor(
      CommonNetModule instance, Context applicationContext, StringTranslator stringTranslator) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkConnectionInterceptor(applicationContext, stringTranslator));
  }
}
