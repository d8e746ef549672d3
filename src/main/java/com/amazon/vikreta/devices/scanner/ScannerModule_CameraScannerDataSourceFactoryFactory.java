/*
 * Supplies a CameraScannerDataSourceFactory to Dagger by delegating to
 * ScannerModule.cameraScannerDataSourceFactory. get() passes the ScandItDataSourceBuilder provider
 * itself rather than a resolved builder, so the module decides when and how often builders are
 * obtained. A null result from the module is rejected with a NullPointerException carrying the
 * message below.
 */
package com.amazon.vikreta.devices.scanner;

import com.amazon.vikreta.devices.scanner.camera.CameraScannerDataSourceFactory;
import com.amazon.vikreta.devices.scanner.camera.scandit.ScandItDataSourceBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerModule_CameraScannerDataSourceFactoryFactory implements Factory<CameraScannerDataSourceFactory> {
  private final ScannerModule module;

  private final Provider<ScandItDataSourceBuilder> builderProvider;

  public ScannerModule_CameraScannerDataSourceFactoryFactory(ScannerModule module,
      Provider<ScandItDataSourceBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CameraScannerDataSourceFactory get() {
    return cameraScannerDataSourceFactory(module, builderProvider);
  }

  public static ScannerModule_CameraScannerDataSourceFactoryFactory create(ScannerModule module,
      Provider<ScandItDataSourceBuilder> builderProvider) {
    return new ScannerModule_CameraScannerDataSourceFactoryFactory(module, builderProvider);
  }

  /**
   * This static form can be called without a factory instance; each call invokes the module again,
   * so nothing is cached here.
   */
  public static CameraScannerDataSourceFactory cameraScannerDataSourceFactory(ScannerModule module,
      Provider<ScandItDataSourceBuilder> builder) {
    return Preconditions.checkNotNull(module.cameraScannerDataSourceFactory(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
