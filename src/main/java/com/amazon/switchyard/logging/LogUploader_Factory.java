/*
 * Implements Dagger's Factory for LogUploader, resolving the retry helper and header providers on
 * every get and passing them to the constructor.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogUploader_Factory implements Factory<LogUploader> {
  private final Provider<LogUploader.LogUploaderRetryHelper> logUploaderRetryHelperProvider;

  private final Provider<LogHeader> logHeaderProvider;

  public LogUploader_Factory(
      Provider<LogUploader.LogUploaderRetryHelper> logUploaderRetryHelperProvider,
      Provider<LogHeader> logHeaderProvider) {
    this.logUploaderRetryHelperProvider = logUploaderRetryHelperProvider;
    this.logHeaderProvider = logHeaderProvider;
  }

  /**
   * Each call builds a new LogUploader, and with it a new single-thread executor, so separate
   * instances do not share an upload queue.
   */
  @Override
  public LogUploader get() {
    return new LogUploader(logUploaderRetryHelperProvider.get(), logHeaderProvider.get());
  }

  public static Factory<LogUploader> create(
      Provider<LogUploader.LogUploaderRetryHelper> logUploaderRetryHelperProvider,
      Provider<LogHeader> logHeaderProvider) {
    return new LogUploader_Factory(logUploaderRetryHelperProvider, logHeaderProvider);
  }
}
