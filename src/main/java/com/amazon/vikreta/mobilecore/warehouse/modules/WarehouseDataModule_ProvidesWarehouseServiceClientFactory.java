/*
 * Supplies a WarehouseServiceClient that WarehouseDataModule builds from an HttpService. It is the
 * first step in the chain the three warehouse factories form: HTTP service, then client, then data
 * source, then repository.
 */
package com.amazon.vikreta.mobilecore.warehouse.modules;

import com.amazon.vikreta.mobilecore.net.HttpService;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseServiceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WarehouseDataModule_ProvidesWarehouseServiceClientFactory implements Factory<WarehouseServiceClient> {
  private final WarehouseDataModule module;

  private final Provider<HttpService> httpServiceProvider;

  public WarehouseDataModule_ProvidesWarehouseServiceClientFactory(WarehouseDataModule module,
      Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public WarehouseServiceClient get() {
    // The HttpService is fetched from its provider on each call, just before the module method
    // runs.
    return providesWarehouseServiceClient(module, httpServiceProvider.get());
  }

  public static WarehouseDataModule_ProvidesWarehouseServiceClientFactory create(WarehouseDataModule module,
      Provider<HttpService> httpServiceProvider) {
    return new WarehouseDataModule_ProvidesWarehouseServiceClientFactory(module, httpServiceProvider);
  }

  public static WarehouseServiceClient providesWarehouseServiceClient(WarehouseDataModule module,
      HttpService httpService) {
    // Throws a NullPointerException if the module method returns null, so get() never hands out a
    // null client.
    return Preconditions.checkNotNullFromProvides(module.providesWarehouseServiceClient(httpService));
  }
}
