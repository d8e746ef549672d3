/*
 * Dagger factory that supplies an AccessClient. get() resolves the HttpService provider and passes
 * the service to AccessModule.providesAccessClient. The static helper rejects a null return
 * through checkNotNullFromProvides, so callers never receive null. create builds a factory from
 * the module and the provider, and the static method serves callers that already hold an
 * HttpService.
 */
package com.amazon.vikreta.mobilecore.access;

import com.amazon.vikreta.mobilecore.net.HttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessModule_ProvidesAccessClientFactory implements Factory<AccessClient> {
  private final AccessModule module;

  private final Provider<HttpService> httpServiceProvider;

  public AccessModule_ProvidesAccessClientFactory(
      AccessModule module, Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public AccessClient get() {
    // The HttpService is resolved again on each call and nothing is cached here.
    return providesAccessClient(module, httpServiceProvider.get());
  }

  public static AccessModule_ProvidesAccessClientFactory create(
      AccessModule module, Provider<HttpService> httpServiceProvider) {
    return new AccessModule_ProvidesAccessClientFactory(module, httpServiceProvider);
  }

  public static AccessClient providesAccessClient(AccessModule instance, HttpService httpService) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAccessClient(httpService));
  }
}
