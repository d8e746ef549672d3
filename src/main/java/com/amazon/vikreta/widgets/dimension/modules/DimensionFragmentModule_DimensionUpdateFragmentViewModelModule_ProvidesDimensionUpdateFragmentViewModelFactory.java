/*
 * Produces the ViewModel for the dimension update fragment from four dependencies. get pulls a
 * view model manager, a repository, a translator and a recommendation manager from their
 * providers, then hands them to the static helper along with the module. The helper calls the
 * module's provider method and refuses a null result. The result is declared only as the base
 * ViewModel type, not as a concrete subclass.
 */
package com.amazon.vikreta.widgets.dimension.modules;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager;
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager;
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DimensionFragmentModule_DimensionUpdateFragmentViewModelModule_ProvidesDimensionUpdateFragmentViewModelFactory implements Factory<ViewModel> {
  /**
   * Module instance whose provider method builds the view model; it is held because that method is
   * an instance method.
   */
  private final DimensionFragmentModule.DimensionUpdateFragmentViewModelModule module;

  private final Provider<DimensionFragmentViewModelManager> dimensionFragmentViewModelManagerProvider;

  private final Provider<DimensionUpdateRepository> dimensionUpdateRepositoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<MLDimensionRecommendationManager> mlDimensionRecommendationManagerProvider;

  /**
   * Stores the module and providers only; dependencies are resolved lazily, each time get runs.
   */
  public DimensionFragmentModule_DimensionUpdateFragmentViewModelModule_ProvidesDimensionUpdateFragmentViewModelFactory(
      DimensionFragmentModule.DimensionUpdateFragmentViewModelModule module,
      Provider<DimensionFragmentViewModelManager> dimensionFragmentViewModelManagerProvider,
      Provider<DimensionUpdateRepository> dimensionUpdateRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<MLDimensionRecommendationManager> mlDimensionRecommendationManagerProvider) {
    this.module = module;
    this.dimensionFragmentViewModelManagerProvider = dimensionFragmentViewModelManagerProvider;
    this.dimensionUpdateRepositoryProvider = dimensionUpdateRepositoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.mlDimensionRecommendationManagerProvider = mlDimensionRecommendationManagerProvider;
  }

  /**
   * Every call fetches the four dependencies in a fixed order (manager, repository, translator,
   * recommendation manager) and asks the module again. Nothing is cached here, so any sharing of
   * view models must come from the caller or from scoping elsewhere.
   */
  @Override
  public ViewModel get() {
    return providesDimensionUpdateFragmentViewModel(module, dimensionFragmentViewModelManagerProvider.get(), dimensionUpdateRepositoryProvider.get(), stringTranslatorProvider.get(), mlDimensionRecommendationManagerProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and wraps them in a new factory.
   */
  public static DimensionFragmentModule_DimensionUpdateFragmentViewModelModule_ProvidesDimensionUpdateFragmentViewModelFactory create(
      DimensionFragmentModule.DimensionUpdateFragmentViewModelModule module,
      Provider<DimensionFragmentViewModelManager> dimensionFragmentViewModelManagerProvider,
      Provider<DimensionUpdateRepository> dimensionUpdateRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<MLDimensionRecommendationManager> mlDimensionRecommendationManagerProvider) {
    return new DimensionFragmentModule_DimensionUpdateFragmentViewModelModule_ProvidesDimensionUpdateFragmentViewModelFactory(module, dimensionFragmentViewModelManagerProvider, dimensionUpdateRepositoryProvider, stringTranslatorProvider, mlDimensionRecommendationManagerProvider);
  }

  /**
   * Static form for callers that already hold resolved dependencies. A null from the module raises
   * NullPointerException instead of being returned.
   */
  public static ViewModel providesDimensionUpdateFragmentViewModel(
      DimensionFragmentModule.DimensionUpdateFragmentViewModelModule instance,
      DimensionFragmentViewModelManager dimensionFragmentViewModelManager,
      DimensionUpdateRepository dimensionUpdateRepository,
      StringTranslator stringTranslator,
      MLDimensionRecommendationManager mlDimensionRecommendationManager) {
    return Preconditions.checkNotNull(instance.providesDimensionUpdateFragmentViewModel(dimensionFragmentViewModelManager, dimensionUpdateRepository, stringTranslator, mlDimensionRecommendationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
