/*
 * Dagger factory that builds a RemoteLoggingSdkEventPublisher from six providers, one for each
 * constructor argument. create wraps the providers, and get asks each provider for a value and
 * passes them to the constructor in parameter order.
 */
package com.amazon.switchyard.logging;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.amazon.switchyard.logging.util.TimeHelper;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;

public final class RemoteLoggingSdkEventPublisher_Factory implements Factory<RemoteLoggingSdkEventPublisher> {
  /**
   * Each provider is kept unresolved and only asked for a value when get runs.
   */
  private final Provider<MobileAnalyticsManager> mobileAnalyticsManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<LogConfig> logConfigProvider;
  private final Provider<LogDeviceInfo> logDeviceInfoProvider;
  private final Provider<TimeHelper> timeHelperProvider;
  private final Provider<LogServiceController> logServiceControllerProvider;

  public RemoteLoggingSdkEventPublisher_Factory(
      Provider<MobileAnalyticsManager> mobileAnalyticsManagerProvider,
      Provider<Context> contextProvider,
      Provider<LogConfig> logConfigProvider,
      Provider<LogDeviceInfo> logDeviceInfoProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<LogServiceController> logServiceControllerProvider) {
    this.mobileAnalyticsManagerProvider = mobileAnalyticsManagerProvider;
    this.contextProvider = contextProvider;
    this.logConfigProvider = logConfigProvider;
    this.logDeviceInfoProvider = logDeviceInfoProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.logServiceControllerProvider = logServiceControllerProvider;
  }

  /**
   * No instance is cached here: each call runs every provider again and constructs a new
   * publisher, which starts with empty timer and reason caches.
   */
  @Override
  public RemoteLoggingSdkEventPublisher get() {
    return new RemoteLoggingSdkEventPublisher(
        mobileAnalyticsManagerProvider.get(), contextProvider.get(), logConfigProvider.get(), logDeviceInfoProvider.get(), timeHelperProvider.get(), logServiceControllerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory as the Factory
   * interface.
   */
  public static Factory<RemoteLoggingSdkEventPublisher> create(
      Provider<MobileAnalyticsManager> mobileAnalyticsManagerProvider,
      Provider<Context> contextProvider,
      Provider<LogConfig> logConfigProvider,
      Provider<LogDeviceInfo> logDeviceInfoProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<LogServiceController> logServiceControllerProvider) {
    return new RemoteLoggingSdkEventPublisher_Factory(
        mobileAnalyticsManagerProvider, contextProvider, logConfigProvider, logDeviceInfoProvider, timeHelperProvider, logServiceControllerProvider);
  }
}
