/*
 * Supplies a Scandit BarcodeCaptureOverlay through ScandItModule.barcodeCaptureOverlay, which
 * combines a BarcodeCapture with a DataCaptureView. Both dependencies come from their own
 * providers, each resolved on every get(). The overlay therefore links whichever capture and view
 * those providers return. If the providers are unscoped, each call can yield a fresh pair rather
 * than the ones already in use. No instance is kept here.
 */
package com.amazon.vikreta.devices.scanner.camera.scandit;

import com.scandit.datacapture.barcode.capture.BarcodeCapture;
import com.scandit.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay;
import com.scandit.datacapture.core.ui.DataCaptureView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScandItModule_BarcodeCaptureOverlayFactory implements Factory<BarcodeCaptureOverlay> {
  private final ScandItModule module;

  private final Provider<BarcodeCapture> barcodeCaptureProvider;

  private final Provider<DataCaptureView> dataCaptureViewProvider;

  public ScandItModule_BarcodeCaptureOverlayFactory(ScandItModule module,
      Provider<BarcodeCapture> barcodeCaptureProvider,
      Provider<DataCaptureView> dataCaptureViewProvider) {
    this.module = module;
    this.barcodeCaptureProvider = barcodeCaptureProvider;
    this.dataCaptureViewProvider = dataCaptureViewProvider;
  }

  @Override
  public BarcodeCaptureOverlay get() {
    // The capture is resolved before the view because Java evaluates arguments left to right, so a
    // failure in the capture provider stops the call before any view is requested.
    return barcodeCaptureOverlay(module, barcodeCaptureProvider.get(), dataCaptureViewProvider.get());
  }

  public static ScandItModule_BarcodeCaptureOverlayFactory create(ScandItModule module,
      Provider<BarcodeCapture> barcodeCaptureProvider,
      Provider<DataCaptureView> dataCaptureViewProvider) {
    return new ScandItModule_BarcodeCaptureOverlayFactory(module, barcodeCaptureProvider, dataCaptureViewProvider);
  }

  public static BarcodeCaptureOverlay barcodeCaptureOverlay(ScandItModule module,
      BarcodeCapture barcodeCapture, DataCaptureView dataCaptureView) {
    return Preconditions.checkNotNull(module.barcodeCaptureOverlay(barcodeCapture, dataCaptureView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
