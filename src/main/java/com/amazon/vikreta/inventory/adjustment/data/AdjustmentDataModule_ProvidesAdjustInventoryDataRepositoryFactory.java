/*
 * Supplies AdjustInventoryDataRepository by passing a remote data source from its provider to
 * AdjustmentDataModule.providesAdjustInventoryDataRepository on the held module. The data source
 * it takes is the same type that the remote-data-source factory in this package produces.
 */
package com.amazon.vikreta.inventory.adjustment.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdjustmentDataModule_ProvidesAdjustInventoryDataRepositoryFactory implements Factory<AdjustInventoryDataRepository> {
  private final AdjustmentDataModule module;

  private final Provider<AdjustInventoryRemoteDataSource> adjustInventoryDataSourceProvider;

  public AdjustmentDataModule_ProvidesAdjustInventoryDataRepositoryFactory(
      AdjustmentDataModule module,
      Provider<AdjustInventoryRemoteDataSource> adjustInventoryDataSourceProvider) {
    this.module = module;
    this.adjustInventoryDataSourceProvider = adjustInventoryDataSourceProvider;
  }

  @Override
  public AdjustInventoryDataRepository get() {
    // A data source is fetched from the provider on every call, and nothing is cached in this
    // class.
    return providesAdjustInventoryDataRepository(module, adjustInventoryDataSourceProvider.get());
  }

  public static AdjustmentDataModule_ProvidesAdjustInventoryDataRepositoryFactory create(
      AdjustmentDataModule module,
      Provider<AdjustInventoryRemoteDataSource> adjustInventoryDataSourceProvider) {
    return new AdjustmentDataModule_ProvidesAdjustInventoryDataRepositoryFactory(module, adjustInventoryDataSourceProvider);
  }

  public static AdjustInventoryDataRepository providesAdjustInventoryDataRepository(
      AdjustmentDataModule instance,
      AdjustInventoryRemoteDataSource adjustInventoryDataSource) {
    // A null repository from the module method causes a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesAdjustInventoryDataRepository(adjustInventoryDataSource));
  }
}
