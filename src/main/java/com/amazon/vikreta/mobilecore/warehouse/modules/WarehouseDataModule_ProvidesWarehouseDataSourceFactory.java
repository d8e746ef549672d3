/*
 * Supplies a WarehouseRemoteDataSource by passing a WarehouseServiceClient from its provider to
 * WarehouseDataModule.providesWarehouseDataSource. Callers can build it lazily through create()
 * and get(), or call the static helper directly with a client they already hold. Dagger's
 * checkNotNullFromProvides rejects a null result from the module with a NullPointerException.
 */
package com.amazon.vikreta.mobilecore.warehouse.modules;

import com.amazon.vikreta.mobilecore.warehouse.WarehouseRemoteDataSource;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseServiceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WarehouseDataModule_ProvidesWarehouseDataSourceFactory implements Factory<WarehouseRemoteDataSource> {
  private final WarehouseDataModule module;

  /**
   * The client is resolved on each get() call, not at construction, so it is only obtained when a
   * data source is requested.
   */
  private final Provider<WarehouseServiceClient> warehouseServiceClientProvider;

  public WarehouseDataModule_ProvidesWarehouseDataSourceFactory(WarehouseDataModule module,
      Provider<WarehouseServiceClient> warehouseServiceClientProvider) {
    this.module = module;
    this.warehouseServiceClientProvider = warehouseServiceClientProvider;
  }

  @Override
  public WarehouseRemoteDataSource get() {
    return providesWarehouseDataSource(module, warehouseServiceClientProvider.get());
  }

  public static WarehouseDataModule_ProvidesWarehouseDataSourceFactory create(
      WarehouseDataModule module, Provider<WarehouseServiceClient> warehouseServiceClientProvider) {
    return new WarehouseDataModule_ProvidesWarehouseDataSourceFactory(module, warehouseServiceClientProvider);
  }

  public static WarehouseRemoteDataSource providesWarehouseDataSource(WarehouseDataModule module,
      WarehouseServiceClient warehouseServiceClient) {
    return Preconditions.checkNotNullFromProvides(module.providesWarehouseDataSource(warehouseServiceClient));
  }
}
