/*
 * Builds a UserDataRepository from a UserDataSource through UserModule.providesUserDataRepository.
 * Each get() takes a data source from its Provider and passes it, with the stored module, to the
 * static helper, which checks that the module returned non-null. Nothing is cached, so every get()
 * repeats the provider lookup and the module call.
 */
package com.amazon.vikreta.mobilecore.user.module;

import com.amazon.vikreta.mobilecore.user.UserDataRepository;
import com.amazon.vikreta.mobilecore.user.UserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesUserDataRepositoryFactory
    implements Factory<UserDataRepository> {
  private final UserModule module;

  /**
   * Declared as the UserDataSource interface, so the repository receives whatever implementation
   * is bound to that type.
   */
  private final Provider<UserDataSource> userRemoteDataSourceProvider;

  public UserModule_ProvidesUserDataRepositoryFactory(UserModule module,
      Provider<UserDataSource> userRemoteDataSourceProvider) {
    this.module = module;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
  }

  @Override
  public UserDataRepository get() {
    return providesUserDataRepository(module, userRemoteDataSourceProvider.get());
  }

  public static UserModule_ProvidesUserDataRepositoryFactory create(UserModule module,
      Provider<UserDataSource> userRemoteDataSourceProvider) {
    return new UserModule_ProvidesUserDataRepositoryFactory(module, userRemoteDataSourceProvider);
  }

  public static UserDataRepository providesUserDataRepository(UserModule instance,
      UserDataSource userRemoteDataSource) {
    // A null from the module turns into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesUserDataRepository(userRemoteDataSource));
  }
}
