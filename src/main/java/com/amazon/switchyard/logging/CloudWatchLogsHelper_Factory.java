/*
 * Supplies CloudWatchLogsHelper instances to the Dagger graph: it holds three providers and, on
 * each get, asks each one for a value and hands them to the helper's constructor. It caches
 * nothing itself, so each get builds a new helper, and any sharing of the arguments comes from the
 * providers it was given.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.amazon.switchyard.logging.util.ExponentialRetryHelper;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;

public final class CloudWatchLogsHelper_Factory implements Factory<CloudWatchLogsHelper> {
  private final Provider<CognitoCachingCredentialsProvider>
      cognitoCachingCredentialsProvider;

  private final Provider<RemoteLoggingSdkEventPublisher>
      remoteLoggingSdkEventPublisherProvider;

  private final Provider<ExponentialRetryHelper> retryHelperProvider;

  public CloudWatchLogsHelper_Factory(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider,
      Provider<ExponentialRetryHelper> retryHelperProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.remoteLoggingSdkEventPublisherProvider = remoteLoggingSdkEventPublisherProvider;
    this.retryHelperProvider = retryHelperProvider;
  }

  @Override
  public CloudWatchLogsHelper get() {
    return new CloudWatchLogsHelper(
        cognitoCachingCredentialsProvider.get(),
        remoteLoggingSdkEventPublisherProvider.get(),
        retryHelperProvider.get());
  }

  /**
   * Static entry point used by the component; it does the same as calling the constructor.
   */
  public static Factory<CloudWatchLogsHelper> create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider,
      Provider<ExponentialRetryHelper> retryHelperProvider) {
    return new CloudWatchLogsHelper_Factory(
        cognitoCachingCredentialsProvider, remoteLoggingSdkEventPublisherProvider, retryHelperProvider);
  }
}
