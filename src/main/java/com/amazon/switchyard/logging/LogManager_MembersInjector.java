/*
 * Fills the ten @Inject fields of a LogManager from providers. The constructor and create capture
 * one provider per field. injectMembers sets every field on a given instance, and each static
 * inject method sets a single field. Every field but one receives the provider's current value;
 * logProcessingThreadProvider receives the provider itself, so LogManager can ask it for a new
 * thread on each start.
 */
package com.amazon.switchyard.logging;

import dagger.MembersInjector;
import javax.inject.Provider;

import java.util.Objects;

public final class LogManager_MembersInjector implements MembersInjector<LogManager> {
  /**
   * One provider per LogManager field, held for the lifetime of this injector.
   */
  private final Provider<LogDeviceInfo> logDeviceInfoProvider;

  private final Provider<LogProcessingThread> logProcessingThreadProvider;

  private final Provider<LogFileManager> logFileManagerProvider;

  private final Provider<LogConfig> logConfigProvider;

  private final Provider<LogCallbacks> logCallbacksProvider;

  private final Provider<LogUploadStarter> logUploadStarterProvider;

  private final Provider<ScheduledLogUploader> scheduledLogUploaderProvider;

  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;

  private final Provider<LogConfigParser> logConfigParserProvider;

  private final Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers or a static inject
   * method runs.
   */
  public LogManager_MembersInjector(
      Provider<LogDeviceInfo> logDeviceInfoProvider,
      Provider<LogProcessingThread> logProcessingThreadProvider,
      Provider<LogFileManager> logFileManagerProvider,
      Provider<LogConfig> logConfigProvider,
      Provider<LogCallbacks> logCallbacksProvider,
      Provider<LogUploadStarter> logUploadStarterProvider,
      Provider<ScheduledLogUploader> scheduledLogUploaderProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<LogConfigParser> logConfigParserProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider) {
    this.logDeviceInfoProvider = logDeviceInfoProvider;
    this.logProcessingThreadProvider = logProcessingThreadProvider;
    this.logFileManagerProvider = logFileManagerProvider;
    this.logConfigProvider = logConfigProvider;
    this.logCallbacksProvider = logCallbacksProvider;
    this.logUploadStarterProvider = logUploadStarterProvider;
    this.scheduledLogUploaderProvider = scheduledLogUploaderProvider;
    this.sharedPreferencesWrapperProvider = sharedPreferencesWrapperProvider;
    this.logConfigParserProvider = logConfigParserProvider;
    this.remoteLoggingSdkEventPublisherProvider = remoteLoggingSdkEventPublisherProvider;
  }

  /**
   * Static shortcut equal to calling the constructor with the same ten providers in the same
   * order.
   */
  public static MembersInjector<LogManager> create(
      Provider<LogDeviceInfo> logDeviceInfoProvider,
      Provider<LogProcessingThread> logProcessingThreadProvider,
      Provider<LogFileManager> logFileManagerProvider,
      Provider<LogConfig> logConfigProvider,
      Provider<LogCallbacks> logCallbacksProvider,
      Provider<LogUploadStarter> logUploadStarterProvider,
      Provider<ScheduledLogUploader> scheduledLogUploaderProvider,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider,
      Provider<LogConfigParser> logConfigParserProvider,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider) {
    return new LogManager_MembersInjector(
        logDeviceInfoProvider,
        logProcessingThreadProvider,
        logFileManagerProvider,
        logConfigProvider,
        logCallbacksProvider,
        logUploadStarterProvider,
        scheduledLogUploaderProvider,
        sharedPreferencesWrapperProvider,
        logConfigParserProvider,
        remoteLoggingSdkEventPublisherProvider);
  }

  /**
   * Throws NullPointerException with this message for a null instance before touching any field.
   * Every get happens here, so the fields hold what the providers give at injection time, fetched
   * again on each call.
   */
  @Override
  public void injectMembers(LogManager instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // LogManager.setUserId treats a non-null logDeviceInfo as the sign that injection has already
    // happened.
    instance.logDeviceInfo = logDeviceInfoProvider.get();
    // The provider itself is stored rather than a value from it, so each startService can get a
    // new thread.
    instance.logProcessingThreadProvider = logProcessingThreadProvider;
    instance.logFileManager = logFileManagerProvider.get();
    instance.logConfig = logConfigProvider.get();
    instance.logCallbacks = logCallbacksProvider.get();
    instance.logUploadStarter = logUploadStarterProvider.get();
    instance.scheduledLogUploader = scheduledLogUploaderProvider.get();
    instance.sharedPreferencesWrapper = sharedPreferencesWrapperProvider.get();
    instance.logConfigParser = logConfigParserProvider.get();
    instance.remoteLoggingSdkEventPublisher = remoteLoggingSdkEventPublisherProvider.get();
  }

  /**
   * Each static inject method below sets one field from its provider without checking instance for
   * null, so a null instance fails on the field access.
   */
  public static void injectLogDeviceInfo(
      LogManager instance, Provider<LogDeviceInfo> logDeviceInfoProvider) {
    instance.logDeviceInfo = logDeviceInfoProvider.get();
  }

  /**
   * Like injectMembers, this stores the provider itself rather than a value from it.
   */
  public static void injectLogProcessingThreadProvider(
      LogManager instance, Provider<LogProcessingThread> logProcessingThreadProvider) {
    instance.logProcessingThreadProvider = logProcessingThreadProvider;
  }

  public static void injectLogFileManager(
      LogManager instance, Provider<LogFileManager> logFileManagerProvider) {
    instance.logFileManager = logFileManagerProvider.get();
  }

  public static void injectLogConfig(
      LogManager instance, Provider<LogConfig> logConfigProvider) {
    instance.logConfig = logConfigProvider.get();
  }

  public static void injectLogCallbacks(
      LogManager instance, Provider<LogCallbacks> logCallbacksProvider) {
    instance.logCallbacks = logCallbacksProvider.get();
  }

  public static void injectLogUploadStarter(
      LogManager instance, Provider<LogUploadStarter> logUploadStarterProvider) {
    instance.logUploadStarter = logUploadStarterProvider.get();
  }

  public static void injectScheduledLogUploader(
      LogManager instance, Provider<ScheduledLogUploader> scheduledLogUploaderProvider) {
    instance.scheduledLogUploader = scheduledLogUploaderProvider.get();
  }

  public static void injectSharedPreferencesWrapper(
      LogManager instance,
      Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider) {
    instance.sharedPreferencesWrapper = sharedPreferencesWrapperProvider.get();
  }

  public static void injectLogConfigParser(
      LogManager instance, Provider<LogConfigParser> logConfigParserProvider) {
    instance.logConfigParser = logConfigParserProvider.get();
  }

  public static void injectRemoteLoggingSdkEventPublisher(
      LogManager instance,
      Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider) {
    instance.remoteLoggingSdkEventPublisher = remoteLoggingSdkEventPublisherProvider.get();
  }
}
