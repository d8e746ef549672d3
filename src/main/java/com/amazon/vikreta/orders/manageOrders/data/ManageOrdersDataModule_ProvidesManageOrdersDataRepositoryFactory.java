/*
 * Supplies a ManageOrdersDataRepository to Dagger. It asks its provider for a
 * ManageOrdersDataSource and hands it to
 * ManageOrdersDataModule.providesManageOrdersDataRepository. The instance get() and the static
 * helper follow one path, so both apply the same non-null check.
 */
package com.amazon.vikreta.orders.manageOrders.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory providing the Data repository for ManageOrders from [ManageOrdersDataModule].
 */
public final class ManageOrdersDataModule_ProvidesManageOrdersDataRepositoryFactory implements Factory<ManageOrdersDataRepository> {
  private final ManageOrdersDataModule module;

  private final Provider<ManageOrdersDataSource> manageOrdersRemoteDataSourceProvider;

  public ManageOrdersDataModule_ProvidesManageOrdersDataRepositoryFactory(
      ManageOrdersDataModule module,
      Provider<ManageOrdersDataSource> manageOrdersRemoteDataSourceProvider) {
    this.module = module;
    this.manageOrdersRemoteDataSourceProvider = manageOrdersRemoteDataSourceProvider;
  }

  @Override
  public ManageOrdersDataRepository get() {
    // The data source is requested again on each call, so whether repositories share one source
    // depends on how that provider is scoped, not on this class.
    return providesManageOrdersDataRepository(module, manageOrdersRemoteDataSourceProvider.get());
  }

  public static ManageOrdersDataModule_ProvidesManageOrdersDataRepositoryFactory create(
      ManageOrdersDataModule module,
      Provider<ManageOrdersDataSource> manageOrdersRemoteDataSourceProvider) {
    return new ManageOrdersDataModule_ProvidesManageOrdersDataRepositoryFactory(module, manageOrdersRemoteDataSourceProvider);
  }

  public static ManageOrdersDataRepository providesManageOrdersDataRepository(
      ManageOrdersDataModule instance,
      ManageOrdersDataSource manageOrdersRemoteDataSource) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesManageOrdersDataRepository(manageOrdersRemoteDataSource));
  }
}
