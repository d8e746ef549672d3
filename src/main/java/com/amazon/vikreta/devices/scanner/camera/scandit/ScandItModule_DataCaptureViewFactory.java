/*
 * Supplies a Scandit DataCaptureView by giving an Android Context and a DataCaptureContext to
 * ScandItModule.dataCaptureView. The view is bound to the DataCaptureContext resolved in the same
 * call. The BarcodeCaptureOverlay factory takes a DataCaptureView provider, so the overlay ends up
 * on a view tied to that context. Both providers are queried on every get().
 */
package com.amazon.vikreta.devices.scanner.camera.scandit;

import android.content.Context;

import com.scandit.datacapture.core.capture.DataCaptureContext;
import com.scandit.datacapture.core.ui.DataCaptureView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScandItModule_DataCaptureViewFactory implements Factory<DataCaptureView> {
  private final ScandItModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DataCaptureContext> dataCaptureContextProvider;

  public ScandItModule_DataCaptureViewFactory(ScandItModule module,
      Provider<Context> contextProvider, Provider<DataCaptureContext> dataCaptureContextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataCaptureContextProvider = dataCaptureContextProvider;
  }

  @Override
  public DataCaptureView get() {
    // The Android Context is resolved before the DataCaptureContext, and dataCaptureView turns a
    // null module result into a NullPointerException.
    return dataCaptureView(module, contextProvider.get(), dataCaptureContextProvider.get());
  }

  public static ScandItModule_DataCaptureViewFactory create(ScandItModule module,
      Provider<Context> contextProvider, Provider<DataCaptureContext> dataCaptureContextProvider) {
    return new ScandItModule_DataCaptureViewFactory(module, contextProvider, dataCaptureContextProvider);
  }

  public static DataCaptureView dataCaptureView(ScandItModule module, Context context,
      DataCaptureContext dataCaptureContext) {
    return Preconditions.checkNotNull(module.dataCaptureView(context, dataCaptureContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
