/*
 * Implements Dagger's Factory for the nested LogUploaderRetryHelper, holding providers for the log
 * config and the CloudWatch uploader.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogUploader_LogUploaderRetryHelper_Factory implements Factory<LogUploader.LogUploaderRetryHelper> {
  private final Provider<LogConfig> logConfigProvider;

  private final Provider<CloudWatchLogUploader> cloudwatchLogUploaderProvider;

  public LogUploader_LogUploaderRetryHelper_Factory(Provider<LogConfig> logConfigProvider,
      Provider<CloudWatchLogUploader> cloudwatchLogUploaderProvider) {
    this.logConfigProvider = logConfigProvider;
    this.cloudwatchLogUploaderProvider = cloudwatchLogUploaderProvider;
  }

  /**
   * Resolves both providers on each call and returns a new helper built from them.
   */
  @Override
  public LogUploader.LogUploaderRetryHelper get() {
    return new LogUploader.LogUploaderRetryHelper(
        logConfigProvider.get(),
        cloudwatchLogUploaderProvider.get());
  }

  /**
   * A static way to build the factory besides the constructor, wrapping the two providers in a new
   * instance.
   */
  public static Factory<LogUploader.LogUploaderRetryHelper> create(
      Provider<LogConfig> logConfigProvider,
      Provider<CloudWatchLogUploader> cloudwatchLogUploaderProvider) {
    return new LogUploader_LogUploaderRetryHelper_Factory(logConfigProvider, cloudwatchLogUploaderProvider);
  }
}
