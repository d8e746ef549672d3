/*
 * Supplies the MLDimensionRecommendationManager that the module builds from a
 * DimensionUnitConverter. get resolves the converter provider on each call and hands it, with the
 * module, to the static helper, which throws if the module returns null.
 */
package com.amazon.vikreta.widgets.dimension.modules;

import com.amazon.vikreta.widgets.dimension.DimensionUnitConverter;
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DimensionModule_ProvidesMLDimensionRecommendationManagerFactory implements Factory<MLDimensionRecommendationManager> {
  private final DimensionModule module;

  private final Provider<DimensionUnitConverter> dimensionUnitConverterProvider;

  public DimensionModule_ProvidesMLDimensionRecommendationManagerFactory(DimensionModule module,
      Provider<DimensionUnitConverter> dimensionUnitConverterProvider) {
    this.module = module;
    this.dimensionUnitConverterProvider = dimensionUnitConverterProvider;
  }

  /**
   * Fetches a converter and calls the module on every invocation; any sharing of the manager
   * depends on how this binding is scoped.
   */
  @Override
  public MLDimensionRecommendationManager get() {
    return providesMLDimensionRecommendationManager(module, dimensionUnitConverterProvider.get());
  }

  public static DimensionModule_ProvidesMLDimensionRecommendationManagerFactory create(
      DimensionModule module, Provider<DimensionUnitConverter> dimensionUnitConverterProvider) {
    return new DimensionModule_ProvidesMLDimensionRecommendationManagerFactory(module, dimensionUnitConverterProvider);
  }

  /**
   * Static form for callers that already hold a converter; a null result becomes a
   * NullPointerException.
   */
  public static MLDimensionRecommendationManager providesMLDimensionRecommendationManager(
      DimensionModule instance, DimensionUnitConverter dimensionUnitConverter) {
    return Preconditions.checkNotNull(instance.providesMLDimensionRecommendationManager(dimensionUnitConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
