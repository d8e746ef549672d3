/*
 * Supplies a ScannerRepository by resolving a CameraScannerDataSourceFactory from its provider and
 * handing it to ScannerModule.scannerRepository. The factory is resolved on every get(), so each
 * repository receives whatever that provider returns at that moment; this class keeps no instance
 * of its own.
 */
package com.amazon.vikreta.devices.scanner;

import com.amazon.vikreta.devices.scanner.camera.CameraScannerDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerModule_ScannerRepositoryFactory implements Factory<ScannerRepository> {
  private final ScannerModule module;

  private final Provider<CameraScannerDataSourceFactory> factoryProvider;

  public ScannerModule_ScannerRepositoryFactory(ScannerModule module,
      Provider<CameraScannerDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ScannerRepository get() {
    return scannerRepository(module, factoryProvider.get());
  }

  public static ScannerModule_ScannerRepositoryFactory create(ScannerModule module,
      Provider<CameraScannerDataSourceFactory> factoryProvider) {
    return new ScannerModule_ScannerRepositoryFactory(module, factoryProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so callers
   * never receive a null repository.
   */
  public static ScannerRepository scannerRepository(ScannerModule module,
      CameraScannerDataSourceFactory factory) {
    return Preconditions.checkNotNull(module.scannerRepository(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
