/*
 * Produces the scan pick list fragment's view model by passing a ScannerRepository and a
 * StringTranslator, each taken from its own provider, to the view-model module's
 * scanPickListFragmentViewModel method. The binding is typed as the base ViewModel, so callers
 * receive that type rather than a concrete subclass. get() builds through the static helper, which
 * a component may also call directly with dependencies it already holds.
 */
package com.amazon.vikreta.orders.pick.scan;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.devices.scanner.ScannerRepository;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanPickListFragmentModule_ScanPickListFragmentViewModelModule_ScanPickListFragmentViewModelFactory implements Factory<ViewModel> {
  private final ScanPickListFragmentModule.ScanPickListFragmentViewModelModule module;

  private final Provider<ScannerRepository> scannerRepositoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public ScanPickListFragmentModule_ScanPickListFragmentViewModelModule_ScanPickListFragmentViewModelFactory(
      ScanPickListFragmentModule.ScanPickListFragmentViewModelModule module,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public ViewModel get() {
    // Both dependencies are fetched on each call, the repository first and then the translator. A
    // new view model is made per call unless the caller caches this factory.
    return scanPickListFragmentViewModel(module, scannerRepositoryProvider.get(), stringTranslatorProvider.get());
  }

  public static ScanPickListFragmentModule_ScanPickListFragmentViewModelModule_ScanPickListFragmentViewModelFactory create(
      ScanPickListFragmentModule.ScanPickListFragmentViewModelModule module,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new ScanPickListFragmentModule_ScanPickListFragmentViewModelModule_ScanPickListFragmentViewModelFactory(module, scannerRepositoryProvider, stringTranslatorProvider);
  }

  public static ViewModel scanPickListFragmentViewModel(
      ScanPickListFragmentModule.ScanPickListFragmentViewModelModule instance,
      ScannerRepository scannerRepository, StringTranslator stringTranslator) {
    // Throws if the module returns null, so a null ViewModel is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.scanPickListFragmentViewModel(scannerRepository, stringTranslator));
  }
}
