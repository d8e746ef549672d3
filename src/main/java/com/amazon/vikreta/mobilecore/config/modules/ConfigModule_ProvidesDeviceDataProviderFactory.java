/*
 * Produces the DeviceDataProvider by passing a ConnectivityManager to
 * ConfigModule.providesDeviceDataProvider. The manager is pulled from its provider inside get, so
 * it is resolved again before each module call. The log manager and metrics initialiser factories
 * in this package each take a Provider<DeviceDataProvider>, the type produced here.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import android.net.ConnectivityManager;

import com.amazon.vikreta.commons.device.DeviceDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesDeviceDataProviderFactory implements Factory<DeviceDataProvider> {
  private final ConfigModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConfigModule_ProvidesDeviceDataProviderFactory(ConfigModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public DeviceDataProvider get() {
    return providesDeviceDataProvider(module, connectivityManagerProvider.get());
  }

  public static ConfigModule_ProvidesDeviceDataProviderFactory create(ConfigModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConfigModule_ProvidesDeviceDataProviderFactory(module, connectivityManagerProvider);
  }

  public static DeviceDataProvider providesDeviceDataProvider(ConfigModule instance,
      ConnectivityManager connectivityManager) {
    // A null return from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceDataProvider(connectivityManager));
  }
}
