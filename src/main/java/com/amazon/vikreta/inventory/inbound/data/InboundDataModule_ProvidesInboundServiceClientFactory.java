/*
 * Supplies an InboundServiceClient by passing an HttpService from its provider to
 * InboundDataModule.providesInboundServiceClient. Its result type is the input of the remote data
 * source factory, whose result is in turn an input of the repository factory.
 */
package com.amazon.vikreta.inventory.inbound.data;

import com.amazon.vikreta.mobilecore.net.HttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboundDataModule_ProvidesInboundServiceClientFactory implements Factory<InboundServiceClient> {
  private final InboundDataModule module;

  private final Provider<HttpService> httpServiceProvider;

  public InboundDataModule_ProvidesInboundServiceClientFactory(InboundDataModule module,
      Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public InboundServiceClient get() {
    return providesInboundServiceClient(module, httpServiceProvider.get());
  }

  public static InboundDataModule_ProvidesInboundServiceClientFactory create(InboundDataModule module,
      Provider<HttpService> httpServiceProvider) {
    return new InboundDataModule_ProvidesInboundServiceClientFactory(module, httpServiceProvider);
  }

  public static InboundServiceClient providesInboundServiceClient(InboundDataModule instance,
      HttpService httpService) {
    // A null client from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesInboundServiceClient(httpService));
  }
}
