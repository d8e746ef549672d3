/*
 * Supplies the HttpService by handing a Retrofit client and an OkHttpClient, with the held
 * AwuiNetModule, to providesAwuiHttpService. get resolves the Retrofit provider before the
 * OkHttpClient provider and calls the module method on every call.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import com.amazon.vikreta.mobilecore.net.HttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AwuiNetModule_ProvidesAwuiHttpServiceFactory implements Factory<HttpService> {
  private final AwuiNetModule module;

  private final Provider<Retrofit> awuiRetrofitClientProvider;

  private final Provider<OkHttpClient> awuiOkHttpClientProvider;

  public AwuiNetModule_ProvidesAwuiHttpServiceFactory(AwuiNetModule module,
      Provider<Retrofit> awuiRetrofitClientProvider,
      Provider<OkHttpClient> awuiOkHttpClientProvider) {
    this.module = module;
    this.awuiRetrofitClientProvider = awuiRetrofitClientProvider;
    this.awuiOkHttpClientProvider = awuiOkHttpClientProvider;
  }

  @Override
  public HttpService get() {
    // The OkHttpClient is requested separately from the Retrofit provider, so it is the same
    // client Retrofit was built with only if that provider hands out one shared instance.
    return providesAwuiHttpService(module, awuiRetrofitClientProvider.get(), awuiOkHttpClientProvider.get());
  }

  public static AwuiNetModule_ProvidesAwuiHttpServiceFactory create(AwuiNetModule module,
      Provider<Retrofit> awuiRetrofitClientProvider,
      Provider<OkHttpClient> awuiOkHttpClientProvider) {
    return new AwuiNetModule_ProvidesAwuiHttpServiceFactory(module, awuiRetrofitClientProvider, awuiOkHttpClientProvider);
  }

  public static HttpService providesAwuiHttpService(AwuiNetModule instance,
      Retrofit awuiRetrofitClient, OkHttpClient awuiOkHttpClient) {
    // Null results become a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAwuiHttpService(awuiRetrofitClient, awuiOkHttpClient));
  }
}
