/*
 * Builds the InventoryDataRepository binding from an InventoryRemoteDataSource. get pulls the data
 * source from its provider and passes it, with the stored module, to the static
 * providesInventoryDataRepository method. That method calls the module and fails if it returns
 * null. The three factories in this package form a chain: client, then remote data source, then
 * repository.
 */
package com.amazon.vikreta.inventory.data.shared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryDataModule_ProvidesInventoryDataRepositoryFactory implements Factory<InventoryDataRepository> {
  private final InventoryDataModule module;

  private final Provider<InventoryRemoteDataSource> inventoryRemoteDataSourceProvider;

  public InventoryDataModule_ProvidesInventoryDataRepositoryFactory(InventoryDataModule module,
      Provider<InventoryRemoteDataSource> inventoryRemoteDataSourceProvider) {
    this.module = module;
    this.inventoryRemoteDataSourceProvider = inventoryRemoteDataSourceProvider;
  }

  @Override
  public InventoryDataRepository get() {
    return providesInventoryDataRepository(module, inventoryRemoteDataSourceProvider.get());
  }

  public static InventoryDataModule_ProvidesInventoryDataRepositoryFactory create(
      InventoryDataModule module,
      Provider<InventoryRemoteDataSource> inventoryRemoteDataSourceProvider) {
    return new InventoryDataModule_ProvidesInventoryDataRepositoryFactory(module, inventoryRemoteDataSourceProvider);
  }

  public static InventoryDataRepository providesInventoryDataRepository(InventoryDataModule instance,
      InventoryRemoteDataSource inventoryRemoteDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // repository never reaches the caller; a non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesInventoryDataRepository(inventoryRemoteDataSource));
  }
}
