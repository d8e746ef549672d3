/*
 * Supplies an InboundDataRepository by delegating to
 * InboundDataModule.providesInboundDataRepository. The factory keeps the module and two providers,
 * one for the remote data source and one for the warehouse repository. On each get() it pulls one
 * value from each provider and passes both to the static helper, which calls the module and
 * rejects a null result.
 */
package com.amazon.vikreta.inventory.inbound.data;

import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboundDataModule_ProvidesInboundDataRepositoryFactory implements Factory<InboundDataRepository> {
  private final InboundDataModule module;

  private final Provider<InboundRemoteDataSource> inboundDataSourceProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  public InboundDataModule_ProvidesInboundDataRepositoryFactory(InboundDataModule module,
      Provider<InboundRemoteDataSource> inboundDataSourceProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider) {
    this.module = module;
    this.inboundDataSourceProvider = inboundDataSourceProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
  }

  @Override
  public InboundDataRepository get() {
    // Both providers are asked on every call, data source first. Whether repeated calls return the
    // same repository depends on the module and the providers, not on this class.
    return providesInboundDataRepository(module, inboundDataSourceProvider.get(), warehouseRepositoryProvider.get());
  }

  public static InboundDataModule_ProvidesInboundDataRepositoryFactory create(InboundDataModule module,
      Provider<InboundRemoteDataSource> inboundDataSourceProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider) {
    return new InboundDataModule_ProvidesInboundDataRepositoryFactory(module, inboundDataSourceProvider, warehouseRepositoryProvider);
  }

  public static InboundDataRepository providesInboundDataRepository(InboundDataModule instance,
      InboundRemoteDataSource inboundDataSource, WarehouseRepository warehouseRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesInboundDataRepository(inboundDataSource, warehouseRepository));
  }
}
