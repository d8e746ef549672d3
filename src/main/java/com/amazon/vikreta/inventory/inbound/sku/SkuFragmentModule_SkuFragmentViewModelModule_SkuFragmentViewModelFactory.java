/*
 * Builds the SKU ViewModel by handing seven dependencies to
 * SkuFragmentModule.SkuFragmentViewModelModule.skuFragmentViewModel: repositories for inbound,
 * inventory, scanner and dimension updates, two dimension managers, and a string translator. The
 * constructor only stores the module and providers, and nothing is resolved until get(). get()
 * asks each provider in turn and passes the values through the static helper, which null-checks
 * the module's return. The module is the one listed in the SkuFragment subcomponent, so this
 * factory serves that fragment scope.
 */
package com.amazon.vikreta.inventory.inbound.sku;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.devices.scanner.ScannerRepository;
import com.amazon.vikreta.inventory.data.shared.InventoryDataRepository;
import com.amazon.vikreta.inventory.inbound.data.InboundDataRepository;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager;
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager;
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SkuFragmentModule_SkuFragmentViewModelModule_SkuFragmentViewModelFactory implements Factory<ViewModel> {
  /**
   * Held for the factory's lifetime; each get() invokes this same module instance.
   */
  private final SkuFragmentModule.SkuFragmentViewModelModule module;

  private final Provider<InboundDataRepository> inboundDataRepositoryProvider;

  private final Provider<InventoryDataRepository> inventoryDataRepositoryProvider;

  private final Provider<ScannerRepository> scannerRepositoryProvider;

  private final Provider<DimensionUpdateRepository> dimensionUpdateRepositoryProvider;

  private final Provider<DimensionFragmentViewModelManager> dimensionFragmentViewModelManagerProvider;

  /**
   * Supplies the sixth argument of the module method, which the static helper names
   * dimensionRecommendationManager; position, not name, decides where it lands.
   */
  private final Provider<MLDimensionRecommendationManager> mlDimensionRecommendationManagerProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public SkuFragmentModule_SkuFragmentViewModelModule_SkuFragmentViewModelFactory(
      SkuFragmentModule.SkuFragmentViewModelModule module,
      Provider<InboundDataRepository> inboundDataRepositoryProvider,
      Provider<InventoryDataRepository> inventoryDataRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<DimensionUpdateRepository> dimensionUpdateRepositoryProvider,
      Provider<DimensionFragmentViewModelManager> dimensionFragmentViewModelManagerProvider,
      Provider<MLDimensionRecommendationManager> mlDimensionRecommendationManagerProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.inboundDataRepositoryProvider = inboundDataRepositoryProvider;
    this.inventoryDataRepositoryProvider = inventoryDataRepositoryProvider;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
    this.dimensionUpdateRepositoryProvider = dimensionUpdateRepositoryProvider;
    this.dimensionFragmentViewModelManagerProvider = dimensionFragmentViewModelManagerProvider;
    this.mlDimensionRecommendationManagerProvider = mlDimensionRecommendationManagerProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in field order, from the
    // inbound repository to the translator, one value each per call. An exception from any
    // provider stops the rest, and no ViewModel is built.
    return skuFragmentViewModel(module, inboundDataRepositoryProvider.get(), inventoryDataRepositoryProvider.get(), scannerRepositoryProvider.get(), dimensionUpdateRepositoryProvider.get(), dimensionFragmentViewModelManagerProvider.get(), mlDimensionRecommendationManagerProvider.get(), stringTranslatorProvider.get());
  }

  /**
   * Has the same effect as the constructor. Each provider has a distinct generic type, so passing
   * them in the wrong order fails to compile.
   */
  public static SkuFragmentModule_SkuFragmentViewModelModule_SkuFragmentViewModelFactory create(
      SkuFragmentModule.SkuFragmentViewModelModule module,
      Provider<InboundDataRepository> inboundDataRepositoryProvider,
      Provider<InventoryDataRepository> inventoryDataRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<DimensionUpdateRepository> dimensionUpdateRepositoryProvider,
      Provider<DimensionFragmentViewModelManager> dimensionFragmentViewModelManagerProvider,
      Provider<MLDimensionRecommendationManager> mlDimensionRecommendationManagerProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new SkuFragmentModule_SkuFragmentViewModelModule_SkuFragmentViewModelFactory(module, inboundDataRepositoryProvider, inventoryDataRepositoryProvider, scannerRepositoryProvider, dimensionUpdateRepositoryProvider, dimensionFragmentViewModelManagerProvider, mlDimensionRecommendationManagerProvider, stringTranslatorProvider);
  }

  /**
   * Can be called without a factory instance when the dependencies are already at hand. It does no
   * caching, so each call returns whatever the module method returns.
   */
  public static ViewModel skuFragmentViewModel(SkuFragmentModule.SkuFragmentViewModelModule instance,
      InboundDataRepository inboundDataRepository,
      InventoryDataRepository inventoryDataRepository, ScannerRepository scannerRepository,
      DimensionUpdateRepository dimensionUpdateRepository,
      DimensionFragmentViewModelManager dimensionFragmentViewModelManager,
      MLDimensionRecommendationManager dimensionRecommendationManager,
      StringTranslator stringTranslator) {
    // A null from the module method raises NullPointerException here, so this method either
    // returns a non-null ViewModel or throws.
    return Preconditions.checkNotNullFromProvides(instance.skuFragmentViewModel(inboundDataRepository, inventoryDataRepository, scannerRepository, dimensionUpdateRepository, dimensionFragmentViewModelManager, dimensionRecommendationManager, stringTranslator));
  }
}
