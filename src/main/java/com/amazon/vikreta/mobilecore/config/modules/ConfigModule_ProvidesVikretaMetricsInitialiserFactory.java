/*
 * Creates the MetricsInitialiser through ConfigModule.providesVikretaMetricsInitialiser from a
 * Context, an OAuthHelper, a DeviceDataProvider and an AppDetails. OAuthHelper is the only input
 * type taken from the metrics client's transport package, and the others come from this codebase
 * or Android. All four inputs are read lazily through providers inside get.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import android.content.Context;

import com.amazon.client.metrics.thirdparty.transport.OAuthHelper;
import com.amazon.vikreta.commons.device.DeviceDataProvider;
import com.amazon.vikreta.commons.metrics.MetricsInitialiser;
import com.amazon.vikreta.mobilecore.config.AppDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesVikretaMetricsInitialiserFactory implements Factory<MetricsInitialiser> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OAuthHelper> oAuthHelperProvider;

  /**
   * Despite its name, this field holds a Provider<DeviceDataProvider>, so get calls get on it to
   * obtain the device data provider.
   */
  private final Provider<DeviceDataProvider> deviceDataProvider;

  private final Provider<AppDetails> appDetailsProvider;

  public ConfigModule_ProvidesVikretaMetricsInitialiserFactory(ConfigModule module,
      Provider<Context> contextProvider, Provider<OAuthHelper> oAuthHelperProvider,
      Provider<DeviceDataProvider> deviceDataProvider,
      Provider<AppDetails> appDetailsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.oAuthHelperProvider = oAuthHelperProvider;
    this.deviceDataProvider = deviceDataProvider;
    this.appDetailsProvider = appDetailsProvider;
  }

  @Override
  public MetricsInitialiser get() {
    // Resolves Context, OAuthHelper, DeviceDataProvider and AppDetails in that order. The log
    // manager factory uses a different order, with AppDetails before DeviceDataProvider.
    return providesVikretaMetricsInitialiser(module, contextProvider.get(), oAuthHelperProvider.get(), deviceDataProvider.get(), appDetailsProvider.get());
  }

  public static ConfigModule_ProvidesVikretaMetricsInitialiserFactory create(ConfigModule module,
      Provider<Context> contextProvider, Provider<OAuthHelper> oAuthHelperProvider,
      Provider<DeviceDataProvider> deviceDataProvider,
      Provider<AppDetails> appDetailsProvider) {
    return new ConfigModule_ProvidesVikretaMetricsInitialiserFactory(module, contextProvider, oAuthHelperProvider, deviceDataProvider, appDetailsProvider);
  }

  public static MetricsInitialiser providesVikretaMetricsInitialiser(ConfigModule instance,
      Context context, OAuthHelper oAuthHelper, DeviceDataProvider deviceDataProvider,
      AppDetails appDetails) {
    // A null initialiser from the module throws NullPointerException instead of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.providesVikretaMetricsInitialiser(context, oAuthHelper, deviceDataProvider, appDetails));
  }
}
