/*
 * Supplies an InboundRemoteDataSource that InboundDataModule builds from an InboundServiceClient.
 * get() takes a client from the held provider and passes it, with the module, to the static
 * helper. Callers can also use that helper to get the value without a factory instance.
 */
package com.amazon.vikreta.inventory.inbound.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboundDataModule_ProvidesInboundRemoteDataSourceFactory implements Factory<InboundRemoteDataSource> {
  private final InboundDataModule module;

  private final Provider<InboundServiceClient> inboundServiceClientProvider;

  public InboundDataModule_ProvidesInboundRemoteDataSourceFactory(InboundDataModule module,
      Provider<InboundServiceClient> inboundServiceClientProvider) {
    this.module = module;
    this.inboundServiceClientProvider = inboundServiceClientProvider;
  }

  @Override
  public InboundRemoteDataSource get() {
    return providesInboundRemoteDataSource(module, inboundServiceClientProvider.get());
  }

  public static InboundDataModule_ProvidesInboundRemoteDataSourceFactory create(InboundDataModule module,
      Provider<InboundServiceClient> inboundServiceClientProvider) {
    return new InboundDataModule_ProvidesInboundRemoteDataSourceFactory(module, inboundServiceClientProvider);
  }

  public static InboundRemoteDataSource providesInboundRemoteDataSource(InboundDataModule instance,
      InboundServiceClient inboundServiceClient) {
    // A null return from the module method ends in NullPointerException here, so a null data
    // source never reaches its users.
    return Preconditions.checkNotNullFromProvides(instance.providesInboundRemoteDataSource(inboundServiceClient));
  }
}
