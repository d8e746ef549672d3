/*
 * Supplies a DimensionUpdateRepository that the module builds on top of a DimensionUpdateSource.
 * get resolves the source provider on each call and passes it, with the module, to the static
 * helper. The helper refuses a null repository, so the repository sits one step above the source
 * in the chain of types this package wires together.
 */
package com.amazon.vikreta.widgets.dimension.modules;

import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository;
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DimensionModule_ProvidesDimensionUpdateRepositoryFactory implements Factory<DimensionUpdateRepository> {
  private final DimensionModule module;

  private final Provider<DimensionUpdateSource> dimensionUpdateSourceProvider;

  public DimensionModule_ProvidesDimensionUpdateRepositoryFactory(DimensionModule module,
      Provider<DimensionUpdateSource> dimensionUpdateSourceProvider) {
    this.module = module;
    this.dimensionUpdateSourceProvider = dimensionUpdateSourceProvider;
  }

  /**
   * Fetches a source and asks the module for a repository on every call; this factory caches
   * neither.
   */
  @Override
  public DimensionUpdateRepository get() {
    return providesDimensionUpdateRepository(module, dimensionUpdateSourceProvider.get());
  }

  public static DimensionModule_ProvidesDimensionUpdateRepositoryFactory create(
      DimensionModule module, Provider<DimensionUpdateSource> dimensionUpdateSourceProvider) {
    return new DimensionModule_ProvidesDimensionUpdateRepositoryFactory(module, dimensionUpdateSourceProvider);
  }

  /**
   * A null from the module method results in NullPointerException rather than a null repository.
   */
  public static DimensionUpdateRepository providesDimensionUpdateRepository(DimensionModule instance,
      DimensionUpdateSource dimensionUpdateSource) {
    return Preconditions.checkNotNull(instance.providesDimensionUpdateRepository(dimensionUpdateSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
