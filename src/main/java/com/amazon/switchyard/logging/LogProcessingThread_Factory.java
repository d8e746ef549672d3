/*
 * Supplies LogProcessingThread instances: each get builds a new thread around a fresh collector
 * from the provider, then applies the members injector to it. Getting a new thread on every call
 * is what lets LogManager start the service again after a stop.
 */
package com.amazon.switchyard.logging;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogProcessingThread_Factory implements Factory<LogProcessingThread> {
  private final MembersInjector<LogProcessingThread> logProcessingThreadMembersInjector;

  private final Provider<LogcatCollector> logCollectorProvider;

  public LogProcessingThread_Factory(
      MembersInjector<LogProcessingThread> logProcessingThreadMembersInjector,
      Provider<LogcatCollector> logCollectorProvider) {
    this.logProcessingThreadMembersInjector = logProcessingThreadMembersInjector;
    this.logCollectorProvider = logCollectorProvider;
  }

  @Override
  public LogProcessingThread get() {
    LogProcessingThread instance = new LogProcessingThread(logCollectorProvider.get());
    // Members are injected only after construction, so the constructor cannot rely on them being
    // set.
    logProcessingThreadMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LogProcessingThread> create(
      MembersInjector<LogProcessingThread> logProcessingThreadMembersInjector,
      Provider<LogcatCollector> logCollectorProvider) {
    return new LogProcessingThread_Factory(logProcessingThreadMembersInjector, logCollectorProvider);
  }
}
