/*
 * First link of the pick-list data chain, turning the app's HttpService into a
 * PicklistServiceClient through the data module. get() resolves HttpService at call time and
 * passes it to the static helper, which calls the module and fails on null.
 */
package com.amazon.vikreta.orders.pick.data;

import com.amazon.vikreta.mobilecore.net.HttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickListDataModule_ProvidesPickListServiceClientFactory implements Factory<PicklistServiceClient> {
  private final PickListDataModule module;

  /**
   * The HttpService is read lazily, so building this factory does not require the HTTP layer to
   * exist yet.
   */
  private final Provider<HttpService> httpServiceProvider;

  public PickListDataModule_ProvidesPickListServiceClientFactory(PickListDataModule module,
      Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public PicklistServiceClient get() {
    // Every call produces a client from the module, and this class keeps no instance.
    return providesPickListServiceClient(module, httpServiceProvider.get());
  }

  public static PickListDataModule_ProvidesPickListServiceClientFactory create(
      PickListDataModule module, Provider<HttpService> httpServiceProvider) {
    return new PickListDataModule_ProvidesPickListServiceClientFactory(module, httpServiceProvider);
  }

  public static PicklistServiceClient providesPickListServiceClient(PickListDataModule instance,
      HttpService httpService) {
    // A null client from the module raises NullPointerException here, before it can reach the data
    // source.
    return Preconditions.checkNotNullFromProvides(instance.providesPickListServiceClient(httpService));
  }
}
