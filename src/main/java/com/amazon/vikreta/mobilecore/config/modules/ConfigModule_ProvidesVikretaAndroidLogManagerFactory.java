/*
 * Wires ConfigModule.providesVikretaAndroidLogManager into Dagger as a Factory of
 * VikretaAndroidLogManager. Each of its four input types is also the output type of another
 * factory in this package. The DeviceDataProvider factory itself takes a ConnectivityManager,
 * whose factory takes a Context, so a get here can pull in that whole chain. Apart from resolving
 * the providers and forwarding them to the module, the factory does nothing.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import android.content.Context;

import com.amazon.vikreta.commons.device.DeviceDataProvider;
import com.amazon.vikreta.commons.logging.VikretaAndroidLogManager;
import com.amazon.vikreta.mobilecore.config.AppDetails;
import com.amazon.vikreta.mobilecore.config.logging.LogsConfigSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the VikretaAndroidLogManager from Context, LogsConfigSelector, AppDetails and
 * DeviceDataProvider. All four come lazily through providers, so none is needed when the factory
 * is created.
 */
public final class ConfigModule_ProvidesVikretaAndroidLogManagerFactory implements Factory<VikretaAndroidLogManager> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LogsConfigSelector> logsConfigSelectorProvider;

  private final Provider<AppDetails> appDetailsProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it is a
   * Provider<DeviceDataProvider> and not a DeviceDataProvider, so get has to call get on it.
   */
  private final Provider<DeviceDataProvider> deviceDataProvider;

  public ConfigModule_ProvidesVikretaAndroidLogManagerFactory(ConfigModule module,
      Provider<Context> contextProvider,
      Provider<LogsConfigSelector> logsConfigSelectorProvider,
      Provider<AppDetails> appDetailsProvider, Provider<DeviceDataProvider> deviceDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.logsConfigSelectorProvider = logsConfigSelectorProvider;
    this.appDetailsProvider = appDetailsProvider;
    this.deviceDataProvider = deviceDataProvider;
  }

  /**
   * Providers resolve in parameter order: Context, LogsConfigSelector, AppDetails, DeviceDataProvider. A
   * failure in an earlier one skips the later ones and the module call.
   */
  @Override
  public VikretaAndroidLogManager get() {
    return providesVikretaAndroidLogManager(module, contextProvider.get(), logsConfigSelectorProvider.get(), appDetailsProvider.get(), deviceDataProvider.get());
  }

  public static ConfigModule_ProvidesVikretaAndroidLogManagerFactory create(ConfigModule module,
      Provider<Context> contextProvider,
      Provider<LogsConfigSelector> logsConfigSelectorProvider,
      Provider<AppDetails> appDetailsProvider, Provider<DeviceDataProvider> deviceDataProvider) {
    // Equivalent to calling the public constructor directly: the providers are stored and not
    // called.
    return new ConfigModule_ProvidesVikretaAndroidLogManagerFactory(module, contextProvider, logsConfigSelectorProvider, appDetailsProvider, deviceDataProvider);
  }

  public static VikretaAndroidLogManager providesVikretaAndroidLogManager(ConfigModule instance,
      Context context, LogsConfigSelector logsConfigSelector, AppDetails appDetails,
      DeviceDataProvider deviceDataProvider) {
    // The module's result goes through checkNotNullFromProvides, so a null log manager becomes a
    // NullPointerException at injection time rather than a failure at some later use.
    return Preconditions.checkNotNullFromProvides(instance.providesVikretaAndroidLogManager(context, logsConfigSelector, appDetails, deviceDataProvider));
  }
}
