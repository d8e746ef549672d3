/*
 * Supplies LogConfig to Dagger by wrapping a Provider of SharedPreferencesWrapper. get() builds a
 * fresh LogConfig on every call, reading the wrapper from the provider at that moment, and the
 * factory caches nothing.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogConfig_Factory implements Factory<LogConfig> {
  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  public LogConfig_Factory(Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider) {
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
  }

  @Override
  public LogConfig get() {
    return new LogConfig(sharedPreferencesWrapperProvider.get());
  }

  public static Factory<LogConfig> create(
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider) {
    return new LogConfig_Factory(sharedPreferencesWrapperProvider);
  }
}
