/*
 * Produces a UserDataSource by passing a UserServiceClient to
 * UserModule.providesUserRemoteDataSource. The constructor and create() only keep the module and
 * the client provider. Each get() resolves a client and calls the static helper, which returns the
 * module's result after a non-null check.
 */
package com.amazon.vikreta.mobilecore.user.module;

import com.amazon.vikreta.mobilecore.user.UserDataSource;
import com.amazon.vikreta.mobilecore.user.UserServiceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesUserRemoteDataSourceFactory
    implements Factory<UserDataSource> {
  private final UserModule module;

  private final Provider<UserServiceClient> userServiceClientProvider;

  public UserModule_ProvidesUserRemoteDataSourceFactory(UserModule module,
      Provider<UserServiceClient> userServiceClientProvider) {
    this.module = module;
    this.userServiceClientProvider = userServiceClientProvider;
  }

  @Override
  public UserDataSource get() {
    // The client is looked up again on each call, so this factory holds no client between calls.
    return providesUserRemoteDataSource(module, userServiceClientProvider.get());
  }

  public static UserModule_ProvidesUserRemoteDataSourceFactory create(UserModule module,
      Provider<UserServiceClient> userServiceClientProvider) {
    return new UserModule_ProvidesUserRemoteDataSourceFactory(module, userServiceClientProvider);
  }

  public static UserDataSource providesUserRemoteDataSource(UserModule instance,
      UserServiceClient userServiceClient) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserRemoteDataSource(userServiceClient));
  }
}
