/*
 * Supplies the DimensionUpdateServiceClient that the module creates from an HttpService. get
 * resolves the HTTP service on each call and delegates to the static helper, which refuses a null
 * client.
 */
package com.amazon.vikreta.widgets.dimension.modules;

import com.amazon.vikreta.mobilecore.net.HttpService;
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateServiceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DimensionModule_ProvidesInboundServiceClientFactory implements Factory<DimensionUpdateServiceClient> {
  private final DimensionModule module;

  private final Provider<HttpService> httpServiceProvider;

  public DimensionModule_ProvidesInboundServiceClientFactory(DimensionModule module,
      Provider<HttpService> httpServiceProvider) {
    this.module = module;
    this.httpServiceProvider = httpServiceProvider;
  }

  /**
   * Resolves the HTTP service and calls the module again on each invocation; nothing is stored
   * between calls.
   */
  @Override
  public DimensionUpdateServiceClient get() {
    return providesInboundServiceClient(module, httpServiceProvider.get());
  }

  public static DimensionModule_ProvidesInboundServiceClientFactory create(
      DimensionModule module, Provider<HttpService> httpServiceProvider) {
    return new DimensionModule_ProvidesInboundServiceClientFactory(module, httpServiceProvider);
  }

  /**
   * A null client from the module is turned into NullPointerException, so it never reaches the
   * source factory.
   */
  public static DimensionUpdateServiceClient providesInboundServiceClient(DimensionModule instance,
      HttpService httpService) {
    return Preconditions.checkNotNull(instance.providesInboundServiceClient(httpService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
