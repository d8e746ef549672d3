/*
 * Supplies AdjustInventoryRemoteDataSource from an InventoryAdjustmentServiceClient, the type that
 * the service-client factory in this package produces, by calling
 * AdjustmentDataModule.providesAdjustInventoryRemoteDataSource on the held module. get() and the
 * static helper differ only in whether the client comes from a provider or is passed in.
 */
package com.amazon.vikreta.inventory.adjustment.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdjustmentDataModule_ProvidesAdjustInventoryRemoteDataSourceFactory implements Factory<AdjustInventoryRemoteDataSource> {
  private final AdjustmentDataModule module;

  private final Provider<InventoryAdjustmentServiceClient> inventoryAdjustmentServiceClientProvider;

  public AdjustmentDataModule_ProvidesAdjustInventoryRemoteDataSourceFactory(
      AdjustmentDataModule module,
      Provider<InventoryAdjustmentServiceClient> inventoryAdjustmentServiceClientProvider) {
    this.module = module;
    this.inventoryAdjustmentServiceClientProvider = inventoryAdjustmentServiceClientProvider;
  }

  @Override
  public AdjustInventoryRemoteDataSource get() {
    // Each call asks the client provider anew, so any sharing of the client comes from that
    // binding's scope.
    return providesAdjustInventoryRemoteDataSource(module, inventoryAdjustmentServiceClientProvider.get());
  }

  public static AdjustmentDataModule_ProvidesAdjustInventoryRemoteDataSourceFactory create(
      AdjustmentDataModule module,
      Provider<InventoryAdjustmentServiceClient> inventoryAdjustmentServiceClientProvider) {
    return new AdjustmentDataModule_ProvidesAdjustInventoryRemoteDataSourceFactory(module, inventoryAdjustmentServiceClientProvider);
  }

  public static AdjustInventoryRemoteDataSource providesAdjustInventoryRemoteDataSource(
      AdjustmentDataModule instance,
      InventoryAdjustmentServiceClient inventoryAdjustmentServiceClient) {
    // Null from the module method throws NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesAdjustInventoryRemoteDataSource(inventoryAdjustmentServiceClient));
  }
}
