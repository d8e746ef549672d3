/*
 * Supplies an AuthenticationErrorInterceptor by resolving a NavigationManager and a list of
 * sign-in URL strings and passing both, with the held CommonNetModule, to
 * providesAuthenticationErrorInterceptor. The NavigationManager input has the type produced by the
 * NavigationModule factory, and the result has a type the network interceptors factory collects.
 * get resolves the navigation manager first, then the URL list.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.net.interceptors.AuthenticationErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CommonNetModule_ProvidesAuthenticationErrorInterceptorFactory implements Factory<AuthenticationErrorInterceptor> {
  private final CommonNetModule module;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * This is a bare List<String> provider, so which list arrives is decided by the caller of
   * create, and an empty list is passed on unchecked.
   */
  private final Provider<List<String>> signInUrlListProvider;

  public CommonNetModule_ProvidesAuthenticationErrorInterceptorFactory(CommonNetModule module,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<List<String>> signInUrlListProvider) {
    this.module = module;
    this.navigationManagerProvider = navigationManagerProvider;
    this.signInUrlListProvider = signInUrlListProvider;
  }

  @Override
  public AuthenticationErrorInterceptor get() {
    return providesAuthenticationErrorInterceptor(module, navigationManagerProvider.get(), signInUrlListProvider.get());
  }

  public static CommonNetModule_ProvidesAuthenticationErrorInterceptorFactory create(
      CommonNetModule module, Provider<NavigationManager> navigationManagerProvider,
      Provider<List<String>> signInUrlListProvider) {
    return new CommonNetModule_ProvidesAuthenticationErrorInterceptorFactory(module, navigationManagerProvider, signInUrlListProvider);
  }

  public static AuthenticationErrorInterceptor providesAuthenticationErrorInterceptor(
      CommonNetModule instance, NavigationManager navigationManager, List<String> signInUrlList) {
    // Only the returned interceptor is null-checked.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticationErrorInterceptor(navigationManager, signInUrlList));
  }
}
