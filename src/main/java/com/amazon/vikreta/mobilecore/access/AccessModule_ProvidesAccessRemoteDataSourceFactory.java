/*
 * Dagger factory that supplies an AccessRemoteDataSource built from an AccessClient. get()
 * resolves the client provider and passes the client to
 * AccessModule.providesAccessRemoteDataSource. This step sits between the client factory and the
 * repository factory, and each consumes the previous product through a Provider. A null from the
 * module method is rejected by checkNotNullFromProvides.
 */
package com.amazon.vikreta.mobilecore.access;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessModule_ProvidesAccessRemoteDataSourceFactory
    implements Factory<AccessRemoteDataSource> {
  private final AccessModule module;

  private final Provider<AccessClient> accessClientProvider;

  public AccessModule_ProvidesAccessRemoteDataSourceFactory(
      AccessModule module, Provider<AccessClient> accessClientProvider) {
    this.module = module;
    this.accessClientProvider = accessClientProvider;
  }

  @Override
  public AccessRemoteDataSource get() {
    // Nothing is cached here; every call asks the client provider for a client again.
    return providesAccessRemoteDataSource(module, accessClientProvider.get());
  }

  public static AccessModule_ProvidesAccessRemoteDataSourceFactory create(
      AccessModule module, Provider<AccessClient> accessClientProvider) {
    return new AccessModule_ProvidesAccessRemoteDataSourceFactory(module, accessClientProvider);
  }

  public static AccessRemoteDataSource providesAccessRemoteDataSource(
      AccessModule instance, AccessClient accessClient) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAccessRemoteDataSource(accessClient));
  }
}
