/*
 * Dagger factory for ScheduledLogUploader that holds one provider per constructor argument. create
 * wraps the providers, and get resolves them and calls the constructor with the values in
 * parameter order.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.amazon.switchyard.logging.util.HandlerFactory;
import com.amazon.switchyard.logging.util.TimeHelper;

public final class ScheduledLogUploader_Factory implements Factory<ScheduledLogUploader> {
  /**
   * Each provider is resolved only when get runs, so values are fetched per construction, not when
   * the factory is built.
   */
  private final Provider<LogUploadStarter> logUploadStarterProvider;
  private final Provider<LogConfig> logConfigProvider;
  private final Provider<HandlerFactory> handlerFactoryProvider;
  private final Provider<TimeHelper> timeHelperProvider;
  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;
  private final Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider;

  public ScheduledLogUploader_Factory(
      Provider<LogUploadStarter> logUploadStarterProvider,
      Provider<LogConfig> logConfigProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider) {
    this.logUploadStarterProvider = logUploadStarterProvider;
    this.logConfigProvider = logConfigProvider;
    this.handlerFactoryProvider = handlerFactoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.remoteLoggingSdkEventPublisherProvider = remoteLoggingSdkEventPublisherProvider;
  }

  /**
   * Nothing is cached here: each call builds a new uploader, which makes a new handler and
   * registers one more preference listener, so reuse has to be arranged by whoever calls get.
   */
  @Override
  public ScheduledLogUploader get() {
    return new ScheduledLogUploader(
        logUploadStarterProvider.get(), logConfigProvider.get(), handlerFactoryProvider.get(), timeHelperProvider.get(), sharedPreferencesWrapperProvider.get(), remoteLoggingSdkEventPublisherProvider.get());
  }

  /**
   * Static helper returning a new factory for the same six providers, typed as the Factory
   * interface.
   */
  public static Factory<ScheduledLogUploader> create(
      Provider<LogUploadStarter> logUploadStarterProvider,
      Provider<LogConfig> logConfigProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider) {
    return new ScheduledLogUploader_Factory(
        logUploadStarterProvider, logConfigProvider, handlerFactoryProvider, timeHelperProvider, sharedPreferencesWrapperProvider, remoteLoggingSdkEventPublisherProvider);
  }
}
