/*
 * Produces the InventoryRemoteDataSource by handing an InventoryServiceClient, taken from its
 * provider, to the module's providesInventoryRemoteDataSource method and rejecting a null return.
 * It is the middle link between the client factory and the repository factory.
 */
package com.amazon.vikreta.inventory.data.shared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryDataModule_ProvidesInventoryRemoteDataSourceFactory implements Factory<InventoryRemoteDataSource> {
  private final InventoryDataModule module;

  private final Provider<InventoryServiceClient> inventoryServiceClientProvider;

  public InventoryDataModule_ProvidesInventoryRemoteDataSourceFactory(InventoryDataModule module,
      Provider<InventoryServiceClient> inventoryServiceClientProvider) {
    this.module = module;
    this.inventoryServiceClientProvider = inventoryServiceClientProvider;
  }

  @Override
  public InventoryRemoteDataSource get() {
    // When the client provider is itself one of these uncached factories, one get call here builds
    // a new HttpService, then a new client, then this data source.
    return providesInventoryRemoteDataSource(module, inventoryServiceClientProvider.get());
  }

  public static InventoryDataModule_ProvidesInventoryRemoteDataSourceFactory create(
      InventoryDataModule module, Provider<InventoryServiceClient> inventoryServiceClientProvider) {
    return new InventoryDataModule_ProvidesInventoryRemoteDataSourceFactory(module, inventoryServiceClientProvider);
  }

  public static InventoryRemoteDataSource providesInventoryRemoteDataSource(InventoryDataModule instance,
      InventoryServiceClient inventoryServiceClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesInventoryRemoteDataSource(inventoryServiceClient));
  }
}
