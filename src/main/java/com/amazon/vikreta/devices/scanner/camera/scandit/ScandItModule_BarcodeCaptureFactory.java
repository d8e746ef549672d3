/*
 * Supplies a Scandit BarcodeCapture built by ScandItModule.barcodeCapture from a
 * DataCaptureContext. Each get() first resolves the context provider and then calls the module, so
 * the capture is tied to whichever context that provider yields; whether that context is shared
 * depends on how the provider is scoped.
 */
package com.amazon.vikreta.devices.scanner.camera.scandit;

import com.scandit.datacapture.barcode.capture.BarcodeCapture;
import com.scandit.datacapture.core.capture.DataCaptureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScandItModule_BarcodeCaptureFactory implements Factory<BarcodeCapture> {
  private final ScandItModule module;

  private final Provider<DataCaptureContext> dataCaptureContextProvider;

  public ScandItModule_BarcodeCaptureFactory(ScandItModule module,
      Provider<DataCaptureContext> dataCaptureContextProvider) {
    this.module = module;
    this.dataCaptureContextProvider = dataCaptureContextProvider;
  }

  @Override
  public BarcodeCapture get() {
    return barcodeCapture(module, dataCaptureContextProvider.get());
  }

  public static ScandItModule_BarcodeCaptureFactory create(ScandItModule module,
      Provider<DataCaptureContext> dataCaptureContextProvider) {
    return new ScandItModule_BarcodeCaptureFactory(module, dataCaptureContextProvider);
  }

  /**
   * A null from the module fails here with NullPointerException rather than reaching the caller.
   */
  public static BarcodeCapture barcodeCapture(ScandItModule module,
      DataCaptureContext dataCaptureContext) {
    return Preconditions.checkNotNull(module.barcodeCapture(dataCaptureContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
