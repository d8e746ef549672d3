/*
 * Obtains a ConnectivityManager from ConfigModule.providesConnectivityManager, which takes a
 * Context. That Context comes through a Dagger provider that is read on each get. The device data
 * factory in this package takes a Provider<ConnectivityManager>, which is the type this factory
 * yields.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  public ConfigModule_ProvidesConnectivityManagerFactory(ConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return providesConnectivityManager(module, contextProvider.get());
  }

  public static ConfigModule_ProvidesConnectivityManagerFactory create(ConfigModule module,
      Provider<Context> contextProvider) {
    return new ConfigModule_ProvidesConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager providesConnectivityManager(ConfigModule instance,
      Context context) {
    // Throws NullPointerException when the module returns null, so a null result surfaces at
    // injection time rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityManager(context));
  }
}
