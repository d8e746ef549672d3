/*
 * Supplies a Scandit DataCaptureContext by reading a license key string from its provider and
 * passing it to ScandItModule.dataCaptureContext. The key is fetched on every get(). The factories
 * for BarcodeCapture, DataCaptureView and ScandItDataSourceBuilder each take a DataCaptureContext
 * provider, so they can all draw on this one.
 */
package com.amazon.vikreta.devices.scanner.camera.scandit;

import com.scandit.datacapture.core.capture.DataCaptureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScandItModule_DataCaptureContextFactory implements Factory<DataCaptureContext> {
  private final ScandItModule module;

  private final Provider<String> licenseKeyProvider;

  public ScandItModule_DataCaptureContextFactory(ScandItModule module,
      Provider<String> licenseKeyProvider) {
    this.module = module;
    this.licenseKeyProvider = licenseKeyProvider;
  }

  @Override
  public DataCaptureContext get() {
    return dataCaptureContext(module, licenseKeyProvider.get());
  }

  public static ScandItModule_DataCaptureContextFactory create(ScandItModule module,
      Provider<String> licenseKeyProvider) {
    return new ScandItModule_DataCaptureContextFactory(module, licenseKeyProvider);
  }

  /**
   * Fails with NullPointerException if the module returns no context.
   */
  public static DataCaptureContext dataCaptureContext(ScandItModule module, String licenseKey) {
    return Preconditions.checkNotNull(module.dataCaptureContext(licenseKey), "Cannot return null from a non-@Nullable @Provides method");
  }
}
