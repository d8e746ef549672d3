/*
 * Builds LogConfigParser instances for Dagger from four Providers, one per constructor argument.
 * The providers are stored at construction and queried only inside get(). Each dependency is
 * therefore resolved when a parser is requested, not when the factory is made.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogConfigParser_Factory implements Factory<LogConfigParser> {
  private final Provider<LogConfig> logConfigProvider;

  private final Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider;

  private final Provider<LogUploadStarter> logUploadStarterProvider;

  private final Provider<LogServiceController> logServiceControllerProvider;

  public LogConfigParser_Factory(
      Provider<LogConfig> logConfigProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider,
      Provider<LogUploadStarter> logUploadStarterProvider,
      Provider<LogServiceController> logServiceControllerProvider) {
    this.logConfigProvider = logConfigProvider;
    this.remoteLoggingSdkEventPublisherProvider = remoteLoggingSdkEventPublisherProvider;
    this.logUploadStarterProvider = logUploadStarterProvider;
    this.logServiceControllerProvider = logServiceControllerProvider;
  }

  /**
   * Each call constructs a new LogConfigParser and calls every provider's get() in
   * constructor-argument order; this class keeps no instance between calls.
   */
  @Override
  public LogConfigParser get() {
    return new LogConfigParser(
        logConfigProvider.get(),
        remoteLoggingSdkEventPublisherProvider.get(),
        logUploadStarterProvider.get(),
        logServiceControllerProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor, returned as the Factory interface type.
   */
  public static Factory<LogConfigParser> create(
      Provider<LogConfig> logConfigProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider,
      Provider<LogUploadStarter> logUploadStarterProvider,
      Provider<LogServiceController> logServiceControllerProvider) {
    return new LogConfigParser_Factory(
        logConfigProvider,
        remoteLoggingSdkEventPublisherProvider,
        logUploadStarterProvider,
        logServiceControllerProvider);
  }
}
