/*
 * Builds the OkHttpClient by passing a list of interceptors, an SSLSocketFactory and AppDetails,
 * with the held AwuiNetModule, to providesAwuiOkHTTPClient. Its output type feeds both the
 * Retrofit client factory and the HttpService factory. get resolves the interceptor list first,
 * then the socket factory, then AppDetails, on every call.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import com.amazon.vikreta.mobilecore.config.AppDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AwuiNetModule_ProvidesAwuiOkHTTPClientFactory implements Factory<OkHttpClient> {
  private final AwuiNetModule module;

  /**
   * This is declared as ArrayList rather than List, so it matches exactly the
   * ArrayList<Interceptor> type produced by the network interceptors factory.
   */
  private final Provider<ArrayList<Interceptor>> defaultInterceptorsProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private final Provider<AppDetails> appDetailsProvider;

  public AwuiNetModule_ProvidesAwuiOkHTTPClientFactory(AwuiNetModule module,
      Provider<ArrayList<Interceptor>> defaultInterceptorsProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<AppDetails> appDetailsProvider) {
    this.module = module;
    this.defaultInterceptorsProvider = defaultInterceptorsProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    this.appDetailsProvider = appDetailsProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesAwuiOkHTTPClient(module, defaultInterceptorsProvider.get(), sslSocketFactoryProvider.get(), appDetailsProvider.get());
  }

  public static AwuiNetModule_ProvidesAwuiOkHTTPClientFactory create(AwuiNetModule module,
      Provider<ArrayList<Interceptor>> defaultInterceptorsProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<AppDetails> appDetailsProvider) {
    return new AwuiNetModule_ProvidesAwuiOkHTTPClientFactory(module, defaultInterceptorsProvider, sslSocketFactoryProvider, appDetailsProvider);
  }

  public static OkHttpClient providesAwuiOkHTTPClient(AwuiNetModule instance,
      ArrayList<Interceptor> defaultInterceptors, SSLSocketFactory sslSocketFactory,
      AppDetails appDetails) {
    // A null client raises a NullPointerException, and the contents of the interceptor list are
    // not checked here.
    return Preconditions.checkNotNullFromProvides(instance.providesAwuiOkHTTPClient(defaultInterceptors, sslSocketFactory, appDetails));
  }
}
