/*
 * Supplies LogHeader instances for injection: each get builds a new LogHeader from the values the
 * device-info and config providers give at that moment.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogHeader_Factory implements Factory<LogHeader> {
  private final Provider<LogDeviceInfo> logDeviceInfoProvider;

  private final Provider<LogConfig> logConfigProvider;

  public LogHeader_Factory(
      Provider<LogDeviceInfo> logDeviceInfoProvider, Provider<LogConfig> logConfigProvider) {
    this.logDeviceInfoProvider = logDeviceInfoProvider;
    this.logConfigProvider = logConfigProvider;
  }

  @Override
  public LogHeader get() {
    return new LogHeader(logDeviceInfoProvider.get(), logConfigProvider.get());
  }

  /**
   * Static shortcut that wraps the two providers in a new factory.
   */
  public static Factory<LogHeader> create(
      Provider<LogDeviceInfo> logDeviceInfoProvider, Provider<LogConfig> logConfigProvider) {
    return new LogHeader_Factory(logDeviceInfoProvider, logConfigProvider);
  }
}
