/*
 * Creates a UserServiceClient from an HttpService via UserModule.providesUserServiceClient. Each
 * get() draws an HttpService from its Provider and passes it, with the stored module, to the
 * static helper, which refuses a null result. create() and the constructor only store references
 * and never call the provider.
 */
package com.amazon.vikreta.mobilecore.user.module;

import com.amazon.vikreta.mobilecore.net.HttpService;
import com.amazon.vikreta.mobilecore.user.UserServiceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesUserServiceClientFactory
    implements Factory<UserServiceClient> {
  private final UserModule module;

  private final Provider<HttpService> httpServiceProvider;

  public UserModule_ProvidesUserServiceClientFactory(UserModule module,
      Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public UserServiceClient get() {
    return providesUserServiceClient(module, httpServiceProvider.get());
  }

  public static UserModule_ProvidesUserServiceClientFactory create(UserModule module,
      Provider<HttpService> httpServiceProvider) {
    return new UserModule_ProvidesUserServiceClientFactory(module, httpServiceProvider);
  }

  public static UserServiceClient providesUserServiceClient(UserModule instance,
      HttpService httpService) {
    // NullPointerException is thrown here if the module returns null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserServiceClient(httpService));
  }
}
