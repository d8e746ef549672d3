/*
 * Supplies a DimensionFragmentViewModelManager that the module builds from a unit converter, a
 * translator and a recommendation manager. get resolves the three providers on each call and
 * delegates to the static helper, which invokes the module method and throws if it returns null.
 * The same translator and recommendation manager types are also inputs of the view model factory
 * in this package.
 */
package com.amazon.vikreta.widgets.dimension.modules;

import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager;
import com.amazon.vikreta.widgets.dimension.DimensionUnitConverter;
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DimensionModule_ProvidesDimensionFragmentViewModelManagerFactory implements Factory<DimensionFragmentViewModelManager> {
  private final DimensionModule module;

  private final Provider<DimensionUnitConverter> dimensionUnitConverterProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<MLDimensionRecommendationManager> mlDimensionRecommendationManagerProvider;

  /**
   * Keeps the providers unresolved, so creating this factory triggers none of their construction.
   */
  public DimensionModule_ProvidesDimensionFragmentViewModelManagerFactory(
      DimensionModule module, Provider<DimensionUnitConverter> dimensionUnitConverterProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<MLDimensionRecommendationManager> mlDimensionRecommendationManagerProvider) {
    this.module = module;
    this.dimensionUnitConverterProvider = dimensionUnitConverterProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.mlDimensionRecommendationManagerProvider = mlDimensionRecommendationManagerProvider;
  }

  /**
   * Resolves the converter, translator and recommendation manager in that order and calls the
   * module again each time; no instance is kept.
   */
  @Override
  public DimensionFragmentViewModelManager get() {
    return providesDimensionFragmentViewModelManager(module, dimensionUnitConverterProvider.get(), stringTranslatorProvider.get(), mlDimensionRecommendationManagerProvider.get());
  }

  public static DimensionModule_ProvidesDimensionFragmentViewModelManagerFactory create(
      DimensionModule module, Provider<DimensionUnitConverter> dimensionUnitConverterProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<MLDimensionRecommendationManager> mlDimensionRecommendationManagerProvider) {
    return new DimensionModule_ProvidesDimensionFragmentViewModelManagerFactory(module, dimensionUnitConverterProvider, stringTranslatorProvider, mlDimensionRecommendationManagerProvider);
  }

  /**
   * Guards the module's result: a null return becomes a NullPointerException carrying an
   * explanatory message.
   */
  public static DimensionFragmentViewModelManager providesDimensionFragmentViewModelManager(
      DimensionModule instance, DimensionUnitConverter dimensionUnitConverter,
      StringTranslator stringTranslator,
      MLDimensionRecommendationManager mlDimensionRecommendationManager) {
    return Preconditions.checkNotNull(instance.providesDimensionFragmentViewModelManager(dimensionUnitConverter, stringTranslator, mlDimensionRecommendationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
