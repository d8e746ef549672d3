/*
 * Builds the remove fragment's ViewModel on request from an inventory repository, a string
 * translator, a scanner repository and a scheduler provider. get() reads each provider once, in
 * that order, and passes the values with the stored module to the static helper. The helper calls
 * RemoveFragmentViewModelModule.removeFragmentViewModel and rejects a null result, and consumers
 * see the product only as ViewModel.
 */
package com.amazon.vikreta.inventory.adjustment.remove;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.devices.scanner.ScannerRepository;
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryDataRepository;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoveFragmentModule_RemoveFragmentViewModelModule_RemoveFragmentViewModelFactory implements Factory<ViewModel> {
  /**
   * Needed because removeFragmentViewModel is an instance method of the module.
   */
  private final RemoveFragmentModule.RemoveFragmentViewModelModule module;

  private final Provider<AdjustInventoryDataRepository> adjustInventoryDataRepositoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<ScannerRepository> scannerRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public RemoveFragmentModule_RemoveFragmentViewModelModule_RemoveFragmentViewModelFactory(
      RemoveFragmentModule.RemoveFragmentViewModelModule module,
      Provider<AdjustInventoryDataRepository> adjustInventoryDataRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.adjustInventoryDataRepositoryProvider = adjustInventoryDataRepositoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Nothing is cached in this class, so every get() calls the module method again with newly read
   * provider values.
   */
  @Override
  public ViewModel get() {
    return removeFragmentViewModel(module, adjustInventoryDataRepositoryProvider.get(), stringTranslatorProvider.get(), scannerRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point.
   */
  public static RemoveFragmentModule_RemoveFragmentViewModelModule_RemoveFragmentViewModelFactory create(
      RemoveFragmentModule.RemoveFragmentViewModelModule module,
      Provider<AdjustInventoryDataRepository> adjustInventoryDataRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new RemoveFragmentModule_RemoveFragmentViewModelModule_RemoveFragmentViewModelFactory(module, adjustInventoryDataRepositoryProvider, stringTranslatorProvider, scannerRepositoryProvider, schedulerProvider);
  }

  /**
   * Usable directly when the four dependencies are already resolved.
   */
  public static ViewModel removeFragmentViewModel(
      RemoveFragmentModule.RemoveFragmentViewModelModule instance,
      AdjustInventoryDataRepository adjustInventoryDataRepository,
      StringTranslator stringTranslator, ScannerRepository scannerRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.removeFragmentViewModel(adjustInventoryDataRepository, stringTranslator, scannerRepository, baseSchedulerProvider));
  }
}
