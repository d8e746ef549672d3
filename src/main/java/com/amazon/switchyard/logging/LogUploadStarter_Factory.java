/*
 * Implements Dagger's Factory for LogUploadStarter by holding one provider per constructor
 * argument and resolving all three each time an instance is asked for. The static create method
 * gives another way to build the factory besides the public constructor.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogUploadStarter_Factory implements Factory<LogUploadStarter> {
  private final Provider<LogcatCollector> logcatCollectorProvider;

  private final Provider<LogFileManager> logFilesManagerProvider;

  private final Provider<LogConfig> logConfigProvider;

  public LogUploadStarter_Factory(Provider<LogcatCollector> logcatCollectorProvider,
      Provider<LogFileManager> logFilesManagerProvider, Provider<LogConfig> logConfigProvider) {
    this.logcatCollectorProvider = logcatCollectorProvider;
    this.logFilesManagerProvider = logFilesManagerProvider;
    this.logConfigProvider = logConfigProvider;
  }

  /**
   * Calls each provider anew, so every get returns a new LogUploadStarter; whether the
   * collaborators are shared depends on the providers' own scoping.
   */
  @Override
  public LogUploadStarter get() {
    return new LogUploadStarter(
        logcatCollectorProvider.get(),
        logFilesManagerProvider.get(),
        logConfigProvider.get());
  }

  public static Factory<LogUploadStarter> create(Provider<LogcatCollector> logcatCollectorProvider,
      Provider<LogFileManager> logFilesManagerProvider, Provider<LogConfig> logConfigProvider) {
    return new LogUploadStarter_Factory(logcatCollectorProvider, logFilesManagerProvider, logConfigProvider);
  }
}
