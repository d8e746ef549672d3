/*
 * Builds the Retrofit client by passing an OkHttpClient and a Gson, with the held AwuiNetModule,
 * to providesAwuiRetrofitClient. It sits between the OkHttpClient factory, whose output type it
 * takes, and the HttpService factory, which takes its Retrofit, while its Gson input matches what
 * CommonNetModule_ProvidesGSONFactory returns.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AwuiNetModule_ProvidesAwuiRetrofitClientFactory implements Factory<Retrofit> {
  private final AwuiNetModule module;

  private final Provider<OkHttpClient> awuiOkHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public AwuiNetModule_ProvidesAwuiRetrofitClientFactory(AwuiNetModule module,
      Provider<OkHttpClient> awuiOkHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.awuiOkHttpClientProvider = awuiOkHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is asked before the Gson provider, each on every call.
    return providesAwuiRetrofitClient(module, awuiOkHttpClientProvider.get(), gsonProvider.get());
  }

  public static AwuiNetModule_ProvidesAwuiRetrofitClientFactory create(AwuiNetModule module,
      Provider<OkHttpClient> awuiOkHttpClientProvider, Provider<Gson> gsonProvider) {
    return new AwuiNetModule_ProvidesAwuiRetrofitClientFactory(module, awuiOkHttpClientProvider, gsonProvider);
  }

  public static Retrofit providesAwuiRetrofitClient(AwuiNetModule instance,
      OkHttpClient awuiOkHttpClient, Gson gson) {
    // Null results become a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAwuiRetrofitClient(awuiOkHttpClient, gson));
  }
}
