/*
 * Supplies a ManageOrdersServiceClient by taking an HttpService from its provider and passing it
 * to ManageOrdersDataModule.providesManageOrdersServiceClient. This is the lowest step of the
 * chain that leads from HTTP client to data source to repository.
 */
package com.amazon.vikreta.orders.manageOrders.data;

import com.amazon.vikreta.mobilecore.net.HttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageOrdersDataModule_ProvidesManageOrdersServiceClientFactory implements Factory<ManageOrdersServiceClient> {
  private final ManageOrdersDataModule module;

  private final Provider<HttpService> httpServiceProvider;

  public ManageOrdersDataModule_ProvidesManageOrdersServiceClientFactory(
      ManageOrdersDataModule module, Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public ManageOrdersServiceClient get() {
    // Each get() fetches a fresh reference from the HttpService provider and calls the module
    // again; this class adds no memoisation.
    return providesManageOrdersServiceClient(module, httpServiceProvider.get());
  }

  public static ManageOrdersDataModule_ProvidesManageOrdersServiceClientFactory create(
      ManageOrdersDataModule module, Provider<HttpService> httpServiceProvider) {
    return new ManageOrdersDataModule_ProvidesManageOrdersServiceClientFactory(module, httpServiceProvider);
  }

  public static ManageOrdersServiceClient providesManageOrdersServiceClient(
      ManageOrdersDataModule instance, HttpService httpService) {
    // Throws a NullPointerException if the module method returns null rather than a client.
    return Preconditions.checkNotNullFromProvides(instance.providesManageOrdersServiceClient(httpService));
  }
}
