/*
 * Supplies a WarehouseRepository by passing a WarehouseRemoteDataSource into
 * WarehouseDataModule.providesWarehouseRepository; that is the same type the data-source factory
 * yields. get() resolves the data source from its provider and then calls the static helper, which
 * code holding both objects can also call directly.
 */
package com.amazon.vikreta.mobilecore.warehouse.modules;

import com.amazon.vikreta.mobilecore.warehouse.WarehouseRemoteDataSource;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WarehouseDataModule_ProvidesWarehouseRepositoryFactory implements Factory<WarehouseRepository> {
  private final WarehouseDataModule module;

  private final Provider<WarehouseRemoteDataSource> warehouseRemoteDataSourceProvider;

  public WarehouseDataModule_ProvidesWarehouseRepositoryFactory(WarehouseDataModule module,
      Provider<WarehouseRemoteDataSource> warehouseRemoteDataSourceProvider) {
    this.module = module;
    this.warehouseRemoteDataSourceProvider = warehouseRemoteDataSourceProvider;
  }

  @Override
  public WarehouseRepository get() {
    // Nothing is cached here, so each call asks the provider again and runs the module method
    // again; repeated calls return whatever instances those two produce.
    return providesWarehouseRepository(module, warehouseRemoteDataSourceProvider.get());
  }

  public static WarehouseDataModule_ProvidesWarehouseRepositoryFactory create(
      WarehouseDataModule module, Provider<WarehouseRemoteDataSource> warehouseRemoteDataSourceProvider) {
    return new WarehouseDataModule_ProvidesWarehouseRepositoryFactory(module, warehouseRemoteDataSourceProvider);
  }

  public static WarehouseRepository providesWarehouseRepository(WarehouseDataModule module,
      WarehouseRemoteDataSource warehouseRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(module.providesWarehouseRepository(warehouseRemoteDataSource));
  }
}
