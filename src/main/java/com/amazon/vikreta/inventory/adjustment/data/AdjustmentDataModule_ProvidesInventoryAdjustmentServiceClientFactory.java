/*
 * Supplies InventoryAdjustmentServiceClient built from an HttpService through
 * AdjustmentDataModule.providesInventoryAdjustmentServiceClient on the held module instance. The
 * HttpService is read from its provider on each get() and passed straight through. The static
 * helper performs the call and the null check, so it also works with a service already in hand.
 */
package com.amazon.vikreta.inventory.adjustment.data;

import com.amazon.vikreta.mobilecore.net.HttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdjustmentDataModule_ProvidesInventoryAdjustmentServiceClientFactory implements Factory<InventoryAdjustmentServiceClient> {
  private final AdjustmentDataModule module;

  private final Provider<HttpService> httpServiceProvider;

  public AdjustmentDataModule_ProvidesInventoryAdjustmentServiceClientFactory(
      AdjustmentDataModule module, Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public InventoryAdjustmentServiceClient get() {
    return providesInventoryAdjustmentServiceClient(module, httpServiceProvider.get());
  }

  public static AdjustmentDataModule_ProvidesInventoryAdjustmentServiceClientFactory create(
      AdjustmentDataModule module, Provider<HttpService> httpServiceProvider) {
    return new AdjustmentDataModule_ProvidesInventoryAdjustmentServiceClientFactory(module, httpServiceProvider);
  }

  public static InventoryAdjustmentServiceClient providesInventoryAdjustmentServiceClient(
      AdjustmentDataModule instance, HttpService httpService) {
    // A null client from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesInventoryAdjustmentServiceClient(httpService));
  }
}
