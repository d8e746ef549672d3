/*
 * Dagger factory that supplies an AccessRepository, the last link after the client and remote data
 * source factories. get() resolves an AccessRemoteDataSource and passes it to
 * AccessModule.providesAccessRepository. The result goes through checkNotNullFromProvides, which
 * throws rather than return null. create builds a factory from the module and provider;
 * providesAccessRepository can be called directly with a resolved data source.
 */
package com.amazon.vikreta.mobilecore.access;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessModule_ProvidesAccessRepositoryFactory
    implements Factory<AccessRepository> {
  private final AccessModule module;

  private final Provider<AccessRemoteDataSource> accessRemoteDataSourceProvider;

  public AccessModule_ProvidesAccessRepositoryFactory(
      AccessModule module, Provider<AccessRemoteDataSource> accessRemoteDataSourceProvider) {
    this.module = module;
    this.accessRemoteDataSourceProvider = accessRemoteDataSourceProvider;
  }

  @Override
  public AccessRepository get() {
    // The data source is resolved on each call, so unless the provider caches, each repository
    // gets its own data source.
    return providesAccessRepository(module, accessRemoteDataSourceProvider.get());
  }

  public static AccessModule_ProvidesAccessRepositoryFactory create(
      AccessModule module, Provider<AccessRemoteDataSource> accessRemoteDataSourceProvider) {
    return new AccessModule_ProvidesAccessRepositoryFactory(module, accessRemoteDataSourceProvider);
  }

  public static AccessRepository providesAccessRepository(
      AccessModule instance, AccessRemoteDataSource accessRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAccessRepository(accessRemoteDataSource));
  }
}
