/*
 * Builds the PickListDataRepository by passing a pick-list data source to the data module's
 * provides method. get() resolves the data source provider at call time and hands it to the static
 * helper. The helper calls the module and rejects a null result.
 */
package com.amazon.vikreta.orders.pick.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickListDataModule_ProvidesPickListDataRepositoryFactory implements Factory<PickListDataRepository> {
  private final PickListDataModule module;

  /**
   * Although the name says remote, the declared type is the general PickListDataSource. The
   * implementation that arrives is whatever is bound to that type.
   */
  private final Provider<PickListDataSource> pickListRemoteDataSourceProvider;

  public PickListDataModule_ProvidesPickListDataRepositoryFactory(PickListDataModule module,
      Provider<PickListDataSource> pickListRemoteDataSourceProvider) {
    this.module = module;
    this.pickListRemoteDataSourceProvider = pickListRemoteDataSourceProvider;
  }

  @Override
  public PickListDataRepository get() {
    // Nothing is cached here. Each get() resolves a data source and calls the module again.
    return providesPickListDataRepository(module, pickListRemoteDataSourceProvider.get());
  }

  public static PickListDataModule_ProvidesPickListDataRepositoryFactory create(
      PickListDataModule module,
      Provider<PickListDataSource> pickListRemoteDataSourceProvider) {
    return new PickListDataModule_ProvidesPickListDataRepositoryFactory(module, pickListRemoteDataSourceProvider);
  }

  public static PickListDataRepository providesPickListDataRepository(PickListDataModule instance,
      PickListDataSource pickListRemoteDataSource) {
    // A null repository from the module raises NullPointerException at this point, not at first
    // use.
    return Preconditions.checkNotNullFromProvides(instance.providesPickListDataRepository(pickListRemoteDataSource));
  }
}
