/*
 * Gathers five interceptors into an ArrayList<Interceptor>, the type that
 * AwuiNetModule_ProvidesAwuiOkHTTPClientFactory takes as its default interceptors. Each
 * interceptor comes from its own provider: request, redirection, authentication error, host
 * selector and network connection. All five are passed, with the held AwuiNetModule, to
 * providesAwuiNetworkInterceptors, which alone decides what goes into the list and in what order.
 * create stores the six inputs, get resolves the five providers at call time, and the static
 * method serves callers that already hold the interceptors.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import com.amazon.vikreta.mobilecore.net.interceptors.AuthenticationErrorInterceptor;
import com.amazon.vikreta.mobilecore.net.interceptors.AwuiRedirectionInterceptor;
import com.amazon.vikreta.mobilecore.net.interceptors.AwuiRequestInterceptor;
import com.amazon.vikreta.mobilecore.net.interceptors.HostSelectorInterceptor;
import com.amazon.vikreta.mobilecore.net.interceptors.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AwuiNetModule_ProvidesAwuiNetworkInterceptorsFactory implements Factory<ArrayList<Interceptor>> {
  private final AwuiNetModule module;

  private final Provider<AwuiRequestInterceptor> awuiRequestInterceptorProvider;

  private final Provider<AwuiRedirectionInterceptor> awuiRedirectionInterceptorProvider;

  private final Provider<AuthenticationErrorInterceptor> authenticationErrorInterceptorProvider;

  private final Provider<HostSelectorInterceptor> hostSelectorInterceptorProvider;

  private final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  public AwuiNetModule_ProvidesAwuiNetworkInterceptorsFactory(AwuiNetModule module,
      Provider<AwuiRequestInterceptor> awuiRequestInterceptorProvider,
      Provider<AwuiRedirectionInterceptor> awuiRedirectionInterceptorProvider,
      Provider<AuthenticationErrorInterceptor> authenticationErrorInterceptorProvider,
      Provider<HostSelectorInterceptor> hostSelectorInterceptorProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    this.module = module;
    this.awuiRequestInterceptorProvider = awuiRequestInterceptorProvider;
    this.awuiRedirectionInterceptorProvider = awuiRedirectionInterceptorProvider;
    this.authenticationErrorInterceptorProvider = authenticationErrorInterceptorProvider;
    this.hostSelectorInterceptorProvider = hostSelectorInterceptorProvider;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
  }

  @Override
  public ArrayList<Interceptor> get() {
    // The five providers are queried left to right in the order listed, each on every call, so
    // nothing here caches the list and repeated calls rerun the module method with whatever
    // instances the providers return.
    return providesAwuiNetworkInterceptors(module, awuiRequestInterceptorProvider.get(), awuiRedirectionInterceptorProvider.get(), authenticationErrorInterceptorProvider.get(), hostSelectorInterceptorProvider.get(), networkConnectionInterceptorProvider.get());
  }

  public static AwuiNetModule_ProvidesAwuiNetworkInterceptorsFactory create(AwuiNetModule module,
      Provider<AwuiRequestInterceptor> awuiRequestInterceptorProvider,
      Provider<AwuiRedirectionInterceptor> awuiRedirectionInterceptorProvider,
      Provider<AuthenticationErrorInterceptor> authenticationErrorInterceptorProvider,
      Provider<HostSelectorInterceptor> hostSelectorInterceptorProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    // create adds no checks, so a null provider only fails later, when get dereferences it.
    return new AwuiNetModule_ProvidesAwuiNetworkInterceptorsFactory(module, awuiRequestInterceptorProvider, awuiRedirectionInterceptorProvider, authenticationErrorInterceptorProvider, hostSelectorInterceptorProvider, networkConnectionInterceptorProvider);
  }

  public static ArrayList<Interceptor> providesAwuiNetworkInterceptors(AwuiNetModule instance,
      AwuiRequestInterceptor awuiRequestInterceptor,
      AwuiRedirectionInterceptor awuiRedirectionInterceptor,
      AuthenticationErrorInterceptor authenticationErrorInterceptor,
      HostSelectorInterceptor hostSelectorInterceptor,
      NetworkConnectionInterceptor networkConnectionInterceptor) {
    // A null list from the module method raises a NullPointerException, while an empty list passes
    // because only null is checked.
    return Preconditions.checkNotNullFromProvides(instance.providesAwuiNetworkInterceptors(awuiRequestInterceptor, awuiRedirectionInterceptor, authenticationErrorInterceptor, hostSelectorInterceptor, networkConnectionInterceptor));
  }
}
