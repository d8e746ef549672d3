/*
 * Supplies the ManageOrdersDataSource binding by resolving a ManageOrdersServiceClient and passing
 * it to ManageOrdersDataModule.providesManageOrdersRemoteDataSource. get() delegates to the static
 * helper. The factory holds no state beyond the module and provider given at construction.
 */
package com.amazon.vikreta.orders.manageOrders.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageOrdersDataModule_ProvidesManageOrdersRemoteDataSourceFactory implements Factory<ManageOrdersDataSource> {
  private final ManageOrdersDataModule module;

  private final Provider<ManageOrdersServiceClient> manageOrdersServiceClientProvider;

  public ManageOrdersDataModule_ProvidesManageOrdersRemoteDataSourceFactory(
      ManageOrdersDataModule module,
      Provider<ManageOrdersServiceClient> manageOrdersServiceClientProvider) {
    this.module = module;
    this.manageOrdersServiceClientProvider = manageOrdersServiceClientProvider;
  }

  @Override
  public ManageOrdersDataSource get() {
    // The client provider is read on each get(), so this factory does no caching of its own; any
    // sharing comes from the provider's scope.
    return providesManageOrdersRemoteDataSource(module, manageOrdersServiceClientProvider.get());
  }

  public static ManageOrdersDataModule_ProvidesManageOrdersRemoteDataSourceFactory create(
      ManageOrdersDataModule module,
      Provider<ManageOrdersServiceClient> manageOrdersServiceClientProvider) {
    return new ManageOrdersDataModule_ProvidesManageOrdersRemoteDataSourceFactory(module, manageOrdersServiceClientProvider);
  }

  public static ManageOrdersDataSource providesManageOrdersRemoteDataSource(
      ManageOrdersDataModule instance, ManageOrdersServiceClient manageOrdersServiceClient) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesManageOrdersRemoteDataSource(manageOrdersServiceClient));
  }
}
