/*
 * Produces the PickListDataSource from a PicklistServiceClient by calling the data module's
 * providesPickListRemoteDataSource. Together with the client and repository factories, this forms
 * the chain HttpService to client to data source to repository. Each step is resolved only when
 * its get() runs.
 */
package com.amazon.vikreta.orders.pick.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickListDataModule_ProvidesPickListRemoteDataSourceFactory implements Factory<PickListDataSource> {
  private final PickListDataModule module;

  /**
   * This provider is resolved on every get(), so the client's lifetime follows its own binding.
   */
  private final Provider<PicklistServiceClient> picklistServiceClientProvider;

  public PickListDataModule_ProvidesPickListRemoteDataSourceFactory(PickListDataModule module,
      Provider<PicklistServiceClient> picklistServiceClientProvider) {
    this.module = module;
    this.picklistServiceClientProvider = picklistServiceClientProvider;
  }

  @Override
  public PickListDataSource get() {
    // The data source is built fresh by the module on each call, and this class keeps no instance.
    return providesPickListRemoteDataSource(module, picklistServiceClientProvider.get());
  }

  public static PickListDataModule_ProvidesPickListRemoteDataSourceFactory create(
      PickListDataModule module,
      Provider<PicklistServiceClient> picklistServiceClientProvider) {
    return new PickListDataModule_ProvidesPickListRemoteDataSourceFactory(module, picklistServiceClientProvider);
  }

  public static PickListDataSource providesPickListRemoteDataSource(PickListDataModule instance,
      PicklistServiceClient picklistServiceClient) {
    // Throws NullPointerException when the module returns null, so the repository factory never
    // receives a null source from here.
    return Preconditions.checkNotNullFromProvides(instance.providesPickListRemoteDataSource(picklistServiceClient));
  }
}
