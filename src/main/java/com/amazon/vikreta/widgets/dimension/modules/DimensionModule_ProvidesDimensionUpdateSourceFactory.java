/*
 * Supplies a DimensionUpdateSource that the module wraps around a DimensionUpdateServiceClient.
 * get resolves the client provider each time and delegates to the static helper, which throws if
 * the module yields null. In this package the types link HttpService to client, client to source,
 * and source to repository.
 */
package com.amazon.vikreta.widgets.dimension.modules;

import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateServiceClient;
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DimensionModule_ProvidesDimensionUpdateSourceFactory implements Factory<DimensionUpdateSource> {
  private final DimensionModule module;

  private final Provider<DimensionUpdateServiceClient> dimensionUpdateServiceClientProvider;

  public DimensionModule_ProvidesDimensionUpdateSourceFactory(DimensionModule module,
      Provider<DimensionUpdateServiceClient> dimensionUpdateServiceClientProvider) {
    this.module = module;
    this.dimensionUpdateServiceClientProvider = dimensionUpdateServiceClientProvider;
  }

  /**
   * Each call resolves a client and invokes the module anew, so repeated calls may yield distinct
   * sources unless the bindings are scoped.
   */
  @Override
  public DimensionUpdateSource get() {
    return providesDimensionUpdateSource(module, dimensionUpdateServiceClientProvider.get());
  }

  public static DimensionModule_ProvidesDimensionUpdateSourceFactory create(DimensionModule module,
      Provider<DimensionUpdateServiceClient> dimensionUpdateServiceClientProvider) {
    return new DimensionModule_ProvidesDimensionUpdateSourceFactory(module, dimensionUpdateServiceClientProvider);
  }

  /**
   * Lets callers pass an already-built client; a null result from the module raises
   * NullPointerException.
   */
  public static DimensionUpdateSource providesDimensionUpdateSource(DimensionModule instance,
      DimensionUpdateServiceClient dimensionUpdateServiceClient) {
    return Preconditions.checkNotNull(instance.providesDimensionUpdateSource(dimensionUpdateServiceClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
