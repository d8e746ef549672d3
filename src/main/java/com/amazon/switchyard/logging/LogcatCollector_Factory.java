/*
 * Implements Dagger's Factory for LogcatCollector using providers for the log config and the file
 * manager.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogcatCollector_Factory implements Factory<LogcatCollector> {
  private final Provider<LogConfig> logConfigProvider;

  private final Provider<LogFileManager> logFileManagerProvider;

  public LogcatCollector_Factory(Provider<LogConfig> logConfigProvider,
      Provider<LogFileManager> logFileManagerProvider) {
    this.logConfigProvider = logConfigProvider;
    this.logFileManagerProvider = logFileManagerProvider;
  }

  /**
   * Builds a new collector on every call; this method keeps no cached instance of its own.
   */
  @Override
  public LogcatCollector get() {
    return new LogcatCollector(logConfigProvider.get(), logFileManagerProvider.get());
  }

  /**
   * A static way to build the factory besides the constructor.
   */
  public static Factory<LogcatCollector> create(Provider<LogConfig> logConfigProvider,
      Provider<LogFileManager> logFileManagerProvider) {
    return new LogcatCollector_Factory(logConfigProvider, logFileManagerProvider);
  }
}
