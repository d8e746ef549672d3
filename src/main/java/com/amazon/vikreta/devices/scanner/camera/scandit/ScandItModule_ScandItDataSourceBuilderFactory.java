/*
 * Supplies the ScandItDataSourceBuilder that ScannerModule's camera data source factory consumes,
 * assembling it from an Android Context, a DataCaptureContext and a ScandItTransformer via
 * ScandItModule.scandItDataSourceBuilder. Data runs from license key to DataCaptureContext, then
 * with the transformer into this builder, then into CameraScannerDataSourceFactory and finally
 * ScannerRepository. All three providers are queried each time get() runs, in the order Context,
 * DataCaptureContext, transformer.
 */
package com.amazon.vikreta.devices.scanner.camera.scandit;

import android.content.Context;

import com.scandit.datacapture.core.capture.DataCaptureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScandItModule_ScandItDataSourceBuilderFactory implements Factory<ScandItDataSourceBuilder> {
  private final ScandItModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DataCaptureContext> dataCaptureContextProvider;

  private final Provider<ScandItTransformer> scandItTransformerProvider;

  public ScandItModule_ScandItDataSourceBuilderFactory(ScandItModule module,
      Provider<Context> contextProvider, Provider<DataCaptureContext> dataCaptureContextProvider,
      Provider<ScandItTransformer> scandItTransformerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataCaptureContextProvider = dataCaptureContextProvider;
    this.scandItTransformerProvider = scandItTransformerProvider;
  }

  @Override
  public ScandItDataSourceBuilder get() {
    return scandItDataSourceBuilder(module, contextProvider.get(), dataCaptureContextProvider.get(), scandItTransformerProvider.get());
  }

  public static ScandItModule_ScandItDataSourceBuilderFactory create(ScandItModule module,
      Provider<Context> contextProvider, Provider<DataCaptureContext> dataCaptureContextProvider,
      Provider<ScandItTransformer> scandItTransformerProvider) {
    return new ScandItModule_ScandItDataSourceBuilderFactory(module, contextProvider, dataCaptureContextProvider, scandItTransformerProvider);
  }

  /**
   * This static form is used when the three dependencies are already resolved, and it throws
   * NullPointerException with the given message if the module returns null.
   */
  public static ScandItDataSourceBuilder scandItDataSourceBuilder(ScandItModule module,
      Context context, DataCaptureContext dataCaptureContext, ScandItTransformer scandItTransformer) {
    return Preconditions.checkNotNull(module.scandItDataSourceBuilder(context, dataCaptureContext, scandItTransformer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
