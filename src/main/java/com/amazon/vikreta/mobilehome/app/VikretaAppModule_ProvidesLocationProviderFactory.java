/*
 * Supplies a LocationProvider by combining a LocationManager, a Geocoder and a DeviceDataProvider
 * in VikretaAppModule.providesLocationProvider. The first two are the types the location-manager
 * and geocoder factories produce, so depending on how the providers are wired, requesting a
 * LocationProvider may build those too. get() resolves the three providers left to right, and the
 * static helper checks the module's result for null.
 */
package com.amazon.vikreta.mobilehome.app;

import android.location.Geocoder;
import android.location.LocationManager;

import com.amazon.vikreta.commons.device.DeviceDataProvider;
import com.amazon.vikreta.commons.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VikretaAppModule_ProvidesLocationProviderFactory implements Factory<LocationProvider> {
  private final VikretaAppModule module;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<Geocoder> geoCoderProvider;

  /**
   * Unlike its siblings, the field name has no Provider suffix added to the type, yet it still
   * holds a Provider<DeviceDataProvider>, not the device data itself.
   */
  private final Provider<DeviceDataProvider> deviceDataProvider;

  public VikretaAppModule_ProvidesLocationProviderFactory(VikretaAppModule module,
      Provider<LocationManager> locationManagerProvider, Provider<Geocoder> geoCoderProvider,
      Provider<DeviceDataProvider> deviceDataProvider) {
    this.module = module;
    this.locationManagerProvider = locationManagerProvider;
    this.geoCoderProvider = geoCoderProvider;
    this.deviceDataProvider = deviceDataProvider;
  }

  @Override
  public LocationProvider get() {
    return providesLocationProvider(module, locationManagerProvider.get(), geoCoderProvider.get(), deviceDataProvider.get());
  }

  public static VikretaAppModule_ProvidesLocationProviderFactory create(VikretaAppModule module,
      Provider<LocationManager> locationManagerProvider, Provider<Geocoder> geoCoderProvider,
      Provider<DeviceDataProvider> deviceDataProvider) {
    return new VikretaAppModule_ProvidesLocationProviderFactory(module, locationManagerProvider, geoCoderProvider, deviceDataProvider);
  }

  public static LocationProvider providesLocationProvider(VikretaAppModule module,
      LocationManager locationManager, Geocoder geoCoder, DeviceDataProvider deviceDataProvider) {
    return Preconditions.checkNotNullFromProvides(module.providesLocationProvider(locationManager, geoCoder, deviceDataProvider));
  }
}
