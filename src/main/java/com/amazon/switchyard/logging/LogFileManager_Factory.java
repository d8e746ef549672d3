/*
 * Supplies LogFileManager to Dagger from five Providers matching its constructor arguments. The
 * providers stay unresolved until get() runs, so each dependency is looked up at that moment
 * rather than when the factory is built.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogFileManager_Factory implements Factory<LogFileManager> {
  private final Provider<LogConfig> logConfigProvider;

  private final Provider<LogCallbacks> logCallbacksProvider;

  private final Provider<LogUploader> logUploaderProvider;

  private final Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider;

  private final Provider<LogHeader> logHeaderProvider;

  public LogFileManager_Factory(
      Provider<LogConfig> logConfigProvider,
      Provider<LogCallbacks> logCallbacksProvider,
      Provider<LogUploader> logUploaderProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider,
      Provider<LogHeader> logHeaderProvider) {
    this.logConfigProvider = logConfigProvider;
    this.logCallbacksProvider = logCallbacksProvider;
    this.logUploaderProvider = logUploaderProvider;
    this.remoteLoggingSdkEventPublisherProvider = remoteLoggingSdkEventPublisherProvider;
    this.logHeaderProvider = logHeaderProvider;
  }

  /**
   * Every call constructs a new LogFileManager, querying each provider in constructor order. No
   * instance is cached here, even though LogFileManager itself is marked Singleton.
   */
  @Override
  public LogFileManager get() {
    return new LogFileManager(
        logConfigProvider.get(),
        logCallbacksProvider.get(),
        logUploaderProvider.get(),
        remoteLoggingSdkEventPublisherProvider.get(),
        logHeaderProvider.get());
  }

  /**
   * Static shortcut that calls the constructor and returns the result as the Factory interface
   * type.
   */
  public static Factory<LogFileManager> create(
      Provider<LogConfig> logConfigProvider,
      Provider<LogCallbacks> logCallbacksProvider,
      Provider<LogUploader> logUploaderProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider,
      Provider<LogHeader> logHeaderProvider) {
    return new LogFileManager_Factory(
        logConfigProvider,
        logCallbacksProvider,
        logUploaderProvider,
        remoteLoggingSdkEventPublisherProvider,
        logHeaderProvider);
  }
}
