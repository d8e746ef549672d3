/*
 * Dagger factory that builds a new CloudWatchLogUploader on each get call. It takes the logs
 * helper, time helper and event publisher from their providers at that moment. create is a static
 * shorthand for the constructor.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.amazon.switchyard.logging.util.TimeHelper;

public final class CloudWatchLogUploader_Factory implements Factory<CloudWatchLogUploader> {
  /**
   * Providers are stored as given and not resolved until get is called.
   */
  private final Provider<CloudWatchLogsHelper> cloudwatchLogsHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider;

  public CloudWatchLogUploader_Factory(
      Provider<CloudWatchLogsHelper> cloudwatchLogsHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider) {
    this.cloudwatchLogsHelperProvider = cloudwatchLogsHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.remoteLoggingSdkEventPublisherProvider = remoteLoggingSdkEventPublisherProvider;
  }

  @Override
  public CloudWatchLogUploader get() {
    // Each call resolves every provider once, in constructor-argument order, and returns a fresh
    // uploader.
    return new CloudWatchLogUploader(
        cloudwatchLogsHelperProvider.get(),
        timeHelperProvider.get(),
        remoteLoggingSdkEventPublisherProvider.get());
  }

  /**
   * Same as the constructor, but typed as Factory.
   */
  public static Factory<CloudWatchLogUploader> create(
      Provider<CloudWatchLogsHelper> cloudwatchLogsHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider) {
    return new CloudWatchLogUploader_Factory(
        cloudwatchLogsHelperProvider, timeHelperProvider, remoteLoggingSdkEventPublisherProvider);
  }
}
