/*
 * Provides the bin fragment's ViewModel. get resolves a ScannerRepository and a StringTranslator
 * from their providers and passes both, with the module, to providesBinFragmentViewModel. That
 * method invokes the module and throws if the module returns null. The binding is typed as the
 * ViewModel base class, so consumers receive the instance as a plain ViewModel, not as its
 * concrete subclass.
 */
package com.amazon.vikreta.inventory.inbound.bin;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.devices.scanner.ScannerRepository;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentModule.BinFragmentViewModelModule;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BinFragmentModule_BinFragmentViewModelModule_ProvidesBinFragmentViewModelFactory implements Factory<ViewModel> {
  private final BinFragmentViewModelModule module;

  private final Provider<ScannerRepository> scannerRepositoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public BinFragmentModule_BinFragmentViewModelModule_ProvidesBinFragmentViewModelFactory(
      BinFragmentViewModelModule module, Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public ViewModel get() {
    // The scanner repository is resolved first, then the translator. This class keeps no instance,
    // so each get call invokes the module method again.
    return providesBinFragmentViewModel(module, scannerRepositoryProvider.get(), stringTranslatorProvider.get());
  }

  public static BinFragmentModule_BinFragmentViewModelModule_ProvidesBinFragmentViewModelFactory create(
      BinFragmentViewModelModule module, Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new BinFragmentModule_BinFragmentViewModelModule_ProvidesBinFragmentViewModelFactory(module, scannerRepositoryProvider, stringTranslatorProvider);
  }

  /**
   * This static entry point skips the providers, for a caller that already holds both
   * dependencies. A null from the module surfaces here as a NullPointerException.
   */
  public static ViewModel providesBinFragmentViewModel(BinFragmentViewModelModule instance,
      ScannerRepository scannerRepository, StringTranslator stringTranslator) {
    return Preconditions.checkNotNullFromProvides(instance.providesBinFragmentViewModel(scannerRepository, stringTranslator));
  }
}
