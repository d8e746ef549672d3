/*
 * Builds the logging SDK's object graph and uses it to fill LogManager's injected members.
 * initialize wires each provider from the module given to the Builder, from providers assigned
 * earlier and from factory classes. Providers wrapped in DoubleCheck return one shared instance
 * per component, while the rest build a new object on every get. Each factory keeps the provider
 * objects passed to create, so a field must be assigned before a later statement passes it along,
 * and that fixes the order of the statements.
 */
package com.amazon.switchyard.logging;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.amazon.switchyard.logging.util.ExponentialRetryHelper_Factory;
import com.amazon.switchyard.logging.util.HandlerFactory_Factory;
import com.amazon.switchyard.logging.util.TimeHelper_Factory;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;

public final class DaggerSdkHostComponent implements SdkHostComponent {
  private MembersInjector<LogManager> logManagerMembersInjector;
  private Provider<Context> provideContextProvider;
  private Provider<LogCallbacks> provideLogCallbacksProvider;
  private Provider<LogDeviceInfo> provideLogDeviceInfoProvider;
  private Provider<CognitoCachingCredentialsProvider>
      provideCredentialsProvider;
  private Provider<LogConfig> logConfigProvider;
  private Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;
  private Provider<MobileAnalyticsManager> provideMobileAnalyticsManagerProvider;
  private Provider<LogServiceController> provideLogServiceControllerProvider;
  private Provider<RemoteLoggingSdkEventPublisher> remoteLoggingSdkEventPublisherProvider;
  private Provider<CloudWatchLogsHelper> cloudWatchLogsHelperProvider;
  private Provider<CloudWatchLogUploader> cloudWatchLogUploaderProvider;
  private Provider<LogUploader.LogUploaderRetryHelper> logUploaderRetryHelperProvider;
  private Provider<LogHeader> logHeaderProvider;
  private Provider<LogUploader> logUploaderProvider;
  private Provider<LogFileManager> logFileManagerProvider;
  private Provider<LogcatCollector> logcatCollectorProvider;
  private Provider<LogProcessingThread> logProcessingThreadProvider;
  private Provider<LogUploadStarter> logUploadStarterProvider;
  private Provider<ScheduledLogUploader> scheduledLogUploaderProvider;
  private Provider<LogConfigParser> logConfigParserProvider;

  private DaggerSdkHostComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes device info a single, lazily created value for this component.
    this.provideLogDeviceInfoProvider =
        DoubleCheck.provider(SdkHostModule_ProvideLogDeviceInfoFactory
            .create(builder.sdkHostModule));

    this.provideContextProvider =
        DoubleCheck.provider(SdkHostModule_ProvideContextFactory
            .create(builder.sdkHostModule));

    // Not wrapped, so each consumer that asks for SharedPreferencesWrapper gets a new wrapper
    // built on the shared Context.
    this.sharedPreferencesWrapperProvider =
        SharedPreferencesWrapper_Factory
            .create(provideContextProvider);

    this.logConfigProvider =
        DoubleCheck.provider(LogConfig_Factory
            .create(sharedPreferencesWrapperProvider));

    this.provideLogCallbacksProvider =
        DoubleCheck.provider(SdkHostModule_ProvideLogCallbacksFactory
            .create(builder.sdkHostModule));

    this.provideCredentialsProvider =
        DoubleCheck.provider(SdkHostModule_ProvideCredentialsProviderFactory
            .create(builder.sdkHostModule));

    this.provideMobileAnalyticsManagerProvider =
        DoubleCheck.provider(SdkHostModule_ProvideMobileAnalyticsManagerFactory
            .create(builder.sdkHostModule));

    // Unscoped: the module's controller factory is asked again on every get.
    this.provideLogServiceControllerProvider =
        SdkHostModule_ProvideLogServiceControllerFactory
            .create(builder.sdkHostModule);

    this.remoteLoggingSdkEventPublisherProvider =
        RemoteLoggingSdkEventPublisher_Factory
            .create(
                provideMobileAnalyticsManagerProvider,
                provideContextProvider,
                logConfigProvider,
                provideLogDeviceInfoProvider,
                TimeHelper_Factory.create(),
                provideLogServiceControllerProvider);

    // Unscoped: each get builds a new CloudWatchLogsHelper with its own signer, using retry
    // helpers from a factory created on this line.
    this.cloudWatchLogsHelperProvider =
        CloudWatchLogsHelper_Factory
            .create(
                provideCredentialsProvider,
                remoteLoggingSdkEventPublisherProvider,
                ExponentialRetryHelper_Factory.create());

    // Wrapped in DoubleCheck, so one uploader serves the whole component even though its helper
    // provider is unscoped.
    this.cloudWatchLogUploaderProvider =
        DoubleCheck.provider(CloudWatchLogUploader_Factory
            .create(
                cloudWatchLogsHelperProvider,
                TimeHelper_Factory.create(),
                remoteLoggingSdkEventPublisherProvider));

    this.logUploaderRetryHelperProvider =
        LogUploader_LogUploaderRetryHelper_Factory
            .create(logConfigProvider, cloudWatchLogUploaderProvider);

    this.logHeaderProvider =
        LogHeader_Factory
            .create(provideLogDeviceInfoProvider, logConfigProvider);

    this.logUploaderProvider =
        LogUploader_Factory
            .create(logUploaderRetryHelperProvider, logHeaderProvider);

    // A single LogFileManager per component; it needs the uploader and header providers, so those
    // are assigned above it.
    this.logFileManagerProvider =
        DoubleCheck.provider(LogFileManager_Factory
            .create(
                logConfigProvider,
                provideLogCallbacksProvider,
                logUploaderProvider,
                remoteLoggingSdkEventPublisherProvider,
                logHeaderProvider));

    this.logcatCollectorProvider =
        DoubleCheck.provider(LogcatCollector_Factory
            .create(logConfigProvider, logFileManagerProvider));

    // The noOp injector means no member injection runs on a new LogProcessingThread, only its
    // constructor arguments.
    this.logProcessingThreadProvider =
        LogProcessingThread_Factory
            .create(
                MembersInjectors.<LogProcessingThread>noOp(),
                logcatCollectorProvider);

    this.logUploadStarterProvider =
        LogUploadStarter_Factory
            .create(
                logcatCollectorProvider, logFileManagerProvider, logConfigProvider);

    this.scheduledLogUploaderProvider =
        DoubleCheck.provider(ScheduledLogUploader_Factory
            .create(
                logUploadStarterProvider,
                logConfigProvider,
                HandlerFactory_Factory.create(),
                TimeHelper_Factory.create(),
                sharedPreferencesWrapperProvider,
                remoteLoggingSdkEventPublisherProvider));

    this.logConfigParserProvider =
        LogConfigParser_Factory
            .create(
                logConfigProvider,
                remoteLoggingSdkEventPublisherProvider,
                logUploadStarterProvider,
                provideLogServiceControllerProvider);

    // Assigned last because it takes ten of the providers above; inject depends on it.
    this.logManagerMembersInjector =
        LogManager_MembersInjector.create(
            provideLogDeviceInfoProvider,
            logProcessingThreadProvider,
            logFileManagerProvider,
            logConfigProvider,
            provideLogCallbacksProvider,
            logUploadStarterProvider,
            scheduledLogUploaderProvider,
            sharedPreferencesWrapperProvider,
            logConfigParserProvider,
            remoteLoggingSdkEventPublisherProvider);
  }

  @Override
  public void inject(LogManager logManager) {
    // Fills LogManager's injected members from the providers; scoped values are created on their
    // first request and reused afterwards.
    logManagerMembersInjector.injectMembers(logManager);
  }

  public static final class Builder {
    private SdkHostModule sdkHostModule;

    private Builder() {}

    public SdkHostComponent build() {
      // Fails fast with IllegalStateException when no module was set, since several providers read
      // from it.
      if (sdkHostModule == null) {
        throw new IllegalStateException(SdkHostModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSdkHostComponent(this);
    }

    public Builder sdkHostModule(SdkHostModule sdkHostModule) {
      // Rejects null at once, when it is set, instead of waiting for build.
      this.sdkHostModule = Preconditions.checkNotNull(sdkHostModule);
      return this;
    }
  }
}
