/*
 * Supplies an InventoryServiceClient by passing an HttpService, fetched from its provider, to the
 * module's providesInventoryClient method and rejecting a null result. The static create and
 * providesInventoryClient methods let a caller build the factory or run the module method directly
 * without going through get.
 */
package com.amazon.vikreta.inventory.data.shared;

import com.amazon.vikreta.mobilecore.net.HttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryDataModule_ProvidesInventoryClientFactory implements Factory<InventoryServiceClient> {
  private final InventoryDataModule module;

  private final Provider<HttpService> httpServiceProvider;

  public InventoryDataModule_ProvidesInventoryClientFactory(InventoryDataModule module,
      Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public InventoryServiceClient get() {
    // Nothing is cached here, so each get asks the provider for an HttpService and calls the
    // module method again.
    return providesInventoryClient(module, httpServiceProvider.get());
  }

  public static InventoryDataModule_ProvidesInventoryClientFactory create(InventoryDataModule module,
      Provider<HttpService> httpServiceProvider) {
    return new InventoryDataModule_ProvidesInventoryClientFactory(module, httpServiceProvider);
  }

  public static InventoryServiceClient providesInventoryClient(InventoryDataModule instance,
      HttpService httpService) {
    return Preconditions.checkNotNullFromProvides(instance.providesInventoryClient(httpService));
  }
}
