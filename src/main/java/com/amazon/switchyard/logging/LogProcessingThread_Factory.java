package com.amazon.switchyard.logging;

import com.amazon.switchyard.logging.dagger.MembersInjector;
import com.amazon.switchyard.logging.dagger.internal.Factory;
import com.amazon.switchyard.logging.dagger.internal.MembersInjectors;
import com.amazon.switchyard.logging.javax.inject.Provider;

/**
 * Each get builds a new thread around a collector from the provider, then runs the members
 * injector on it. A started result can't be started again, so every start needs another get.
 */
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
    return MembersInjectors.injectMembers(
        logProcessingThreadMembersInjector, new LogProcessingThread(logCollectorProvider.get()));
  }

  public static Factory<LogProcessingThread> create(
      MembersInjector<LogProcessingThread> logProcessingThreadMembersInjector,
      Provider<LogcatCollector> logCollectorProvider) {
    return new LogProcessingThread_Factory(logProcessingThreadMembersInjector, logCollectorProvider);
  }
}
