/*
 * Supplies a HostSelectorInterceptor by resolving an EndpointSelector and a StringTranslator and
 * passing both, with the held AwuiNetModule, to providesAwuiHostSelectorInterceptor. The result
 * type is one of the five interceptors that AwuiNetModule_ProvidesAwuiNetworkInterceptorsFactory
 * gathers. create stores providers only, and get resolves them on every call, endpoint selector
 * first.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import com.amazon.vikreta.mobilecore.config.endpoints.EndpointSelector;
import com.amazon.vikreta.mobilecore.net.interceptors.HostSelectorInterceptor;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwuiNetModule_ProvidesAwuiHostSelectorInterceptorFactory implements Factory<HostSelectorInterceptor> {
  private final AwuiNetModule module;

  private final Provider<EndpointSelector> endpointSelectorProvider;

  /**
   * StringTranslator is also an input of the NavigationManager factory, and whether both receive
   * the same instance depends on the provider handed to each create call.
   */
  private final Provider<StringTranslator> stringTranslatorProvider;

  public AwuiNetModule_ProvidesAwuiHostSelectorInterceptorFactory(AwuiNetModule module,
      Provider<EndpointSelector> endpointSelectorProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.endpointSelectorProvider = endpointSelectorProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public HostSelectorInterceptor get() {
    return providesAwuiHostSelectorInterceptor(module, endpointSelectorProvider.get(), stringTranslatorProvider.get());
  }

  public static AwuiNetModule_ProvidesAwuiHostSelectorInterceptorFactory create(
      AwuiNetModule module, Provider<EndpointSelector> endpointSelectorProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new AwuiNetModule_ProvidesAwuiHostSelectorInterceptorFactory(module, endpointSelectorProvider, stringTranslatorProvider);
  }

  public static HostSelectorInterceptor providesAwuiHostSelectorInterceptor(AwuiNetModule instance,
      EndpointSelector endpointSelector, StringTranslator stringTranslator) {
    // A null module result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAwuiHostSelectorInterceptor(endpointSelector, stringTranslator));
  }
}
