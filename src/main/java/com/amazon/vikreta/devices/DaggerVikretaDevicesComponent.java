/*
 * Wires the device object graph. A caller supplies a VikretaDevicesModule through the builder, and
 * build creates the ScannerModule and ScandItModule itself. initialize chains providers from
 * Context through the license key and DataCaptureContext to the ScandIt data source builder, the
 * camera scanner data source factory and finally the ScannerRepository. Providers wrapped in
 * DoubleCheck compute their value once and reuse it for the life of this component, while the
 * unwrapped ones run their module method on every get. The repository is not created until
 * scannerRepository is first called.
 */
package com.amazon.vikreta.devices;

import android.content.Context;

import com.amazon.vikreta.devices.scanner.ScannerModule;
import com.amazon.vikreta.devices.scanner.ScannerModule_CameraScannerDataSourceFactoryFactory;
import com.amazon.vikreta.devices.scanner.ScannerModule_ScannerRepositoryFactory;
import com.amazon.vikreta.devices.scanner.ScannerRepository;
import com.amazon.vikreta.devices.scanner.camera.CameraScannerDataSourceFactory;
import com.amazon.vikreta.devices.scanner.camera.scandit.ScandItDataSourceBuilder;
import com.amazon.vikreta.devices.scanner.camera.scandit.ScandItModule;
import com.amazon.vikreta.devices.scanner.camera.scandit.ScandItModule_DataCaptureContextFactory;
import com.amazon.vikreta.devices.scanner.camera.scandit.ScandItModule_ScandItDataSourceBuilderFactory;
import com.amazon.vikreta.devices.scanner.camera.scandit.ScandItModule_ScandItTransformerFactory;
import com.amazon.vikreta.devices.scanner.camera.scandit.ScandItTransformer;
import com.scandit.datacapture.core.capture.DataCaptureContext;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVikretaDevicesComponent implements VikretaDevicesComponent {
  private Provider<Context> contextProvider;

  private Provider<String> licenseKeyProvider;

  private Provider<DataCaptureContext> dataCaptureContextProvider;

  private Provider<ScandItTransformer> scandItTransformerProvider;

  private Provider<ScandItDataSourceBuilder> scandItDataSourceBuilderProvider;

  private Provider<CameraScannerDataSourceFactory> cameraScannerDataSourceFactoryProvider;

  private Provider<ScannerRepository> scannerRepositoryProvider;

  private DaggerVikretaDevicesComponent(VikretaDevicesModule vikretaDevicesModuleParam,
      ScannerModule scannerModuleParam, ScandItModule scandItModuleParam) {

    // The providers only record their dependencies here, so no module method runs during
    // construction.
    initialize(vikretaDevicesModuleParam, scannerModuleParam, scandItModuleParam);
  }

  public static VikretaDevicesComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final VikretaDevicesModule vikretaDevicesModuleParam,
      final ScannerModule scannerModuleParam, final ScandItModule scandItModuleParam) {
    // Cached, so the module's context method runs once and the same Context is shared by the
    // license key and the data source builder.
    this.contextProvider = DoubleCheck.provider(VikretaDevicesModule_ContextFactory.create(vikretaDevicesModuleParam));
    // Cached, so the license key is computed at most once even if several DataCaptureContext
    // instances request it.
    this.licenseKeyProvider = DoubleCheck.provider(VikretaDevicesModule_LicenseKeyFactory.create(vikretaDevicesModuleParam, contextProvider));
    // Not cached, so each get on this provider calls the module method again.
    this.dataCaptureContextProvider = ScandItModule_DataCaptureContextFactory.create(scandItModuleParam, licenseKeyProvider);
    this.scandItTransformerProvider = ScandItModule_ScandItTransformerFactory.create(scandItModuleParam);
    // Not cached, so every get returns a fresh builder made from the shared Context, a
    // DataCaptureContext and a transformer.
    this.scandItDataSourceBuilderProvider = ScandItModule_ScandItDataSourceBuilderFactory.create(scandItModuleParam, contextProvider, dataCaptureContextProvider, scandItTransformerProvider);
    this.cameraScannerDataSourceFactoryProvider = DoubleCheck.provider(ScannerModule_CameraScannerDataSourceFactoryFactory.create(scannerModuleParam, scandItDataSourceBuilderProvider));
    // Cached, so every call to scannerRepository returns the same repository instance.
    this.scannerRepositoryProvider = DoubleCheck.provider(ScannerModule_ScannerRepositoryFactory.create(scannerModuleParam, cameraScannerDataSourceFactoryProvider));
  }

  @Override
  public ScannerRepository scannerRepository() {
    return scannerRepositoryProvider.get();
  }

  /**
   * Only the VikretaDevicesModule can be supplied. The other two modules have no-argument
   * constructors and are created in build.
   */
  private static final class Builder implements VikretaDevicesComponent.Builder {
    private VikretaDevicesModule vikretaDevicesModule;

    @Override
    public Builder vikretaDevicesModule(VikretaDevicesModule vikretaDevicesModule) {
      // Rejects null at the moment it is passed rather than later at build time.
      this.vikretaDevicesModule = Preconditions.checkNotNull(vikretaDevicesModule);
      return this;
    }

    @Override
    public VikretaDevicesComponent build() {
      // Fails with an IllegalStateException if vikretaDevicesModule was never called.
      Preconditions.checkBuilderRequirement(vikretaDevicesModule, VikretaDevicesModule.class);
      return new DaggerVikretaDevicesComponent(vikretaDevicesModule, new ScannerModule(), new ScandItModule());
    }
  }
}
