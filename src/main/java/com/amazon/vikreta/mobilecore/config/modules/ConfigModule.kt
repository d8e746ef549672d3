/*
 * Wires application-wide configuration objects into the Dagger graph from the context and
 * AppDetails given at construction. Most bindings are held once per
 * VikretaMobileCoreApplicationScope; the OAuthHelper binding is unscoped, so each injection builds
 * a new MetricsOAuth. The log manager and metrics providers initialize process-wide singletons on
 * first use, both drawing on the named device data provider, which in turn needs the connectivity
 * manager. The three update handlers and InAppUpdate share one scoped AppUpdateManager and one
 * InAppUpdateHandlerFactory, and that manager is Play's fake whenever a system property asks for
 * it.
 */
package com.amazon.vikreta.mobilecore.config.modules

import android.content.Context
import android.net.ConnectivityManager
import com.amazon.client.metrics.thirdparty.transport.OAuthHelper
import com.amazon.identity.auth.device.api.TokenManagement
import com.amazon.vikreta.commons.appupdate.InAppUpdate
import com.amazon.vikreta.commons.appupdate.InAppUpdateHandlerFactory
import com.amazon.vikreta.commons.appupdate.handlers.FlexibleUpdateHandler
import com.amazon.vikreta.commons.appupdate.handlers.ImmediateUpdateHandler
import com.amazon.vikreta.commons.appupdate.handlers.LowPriorityUpdateHandler
import com.amazon.vikreta.commons.appupdate.handlers.UpdateHandler
import com.amazon.vikreta.commons.device.DeviceDataProvider
import com.amazon.vikreta.commons.device.DeviceDataProviderImpl
import com.amazon.vikreta.commons.logging.VLogProps
import com.amazon.vikreta.commons.logging.VikretaAndroidLogManager
import com.amazon.vikreta.commons.metrics.MetricsInitialiser
import com.amazon.vikreta.commons.metrics.MetricsProperties
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.config.crashdetection.CrashDetection
import com.amazon.vikreta.mobilecore.config.endpoints.EndpointSelector
import com.amazon.vikreta.mobilecore.config.endpoints.awui.AwuiEndpointSelector
import com.amazon.vikreta.mobilecore.config.logging.LogsConfigSelector
import com.amazon.vikreta.mobilecore.config.logging.VLogHeaderImpl
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceLocalDataSource
import com.amazon.vikreta.mobilecore.config.metrics.MetricsMetadataImpl
import com.amazon.vikreta.mobilecore.config.metrics.MetricsOAuth
import com.amazon.vikreta.mobilecore.login.AuthRepository
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.storage.UserDataRepo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Provides Config specific classes
 */
@Module
class ConfigModule(
    private val applicationContext: Context,
    private val appDetails: AppDetails
) {

    /**
     * Every provider below that needs a context asks for this name, except the update manager
     * provider, which reads the field directly.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("core.applicationContext")
    fun providesApplicationContext() = applicationContext

    /**
     * Exposes the constructor's AppDetails, so other providers can take the build type, version
     * and names from it.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesAppDetails(): AppDetails = appDetails

    /**
     * The selector receives only the build type from AppDetails plus the user data repo; consumers
     * must ask for it by the name awui.endpointSelector.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("awui.endpointSelector")
    fun providesAwuiEndpointSelector(
        appDetails: AppDetails,
        userDataRepo: UserDataRepo
    ): EndpointSelector = AwuiEndpointSelector(appDetails.appBuildType, userDataRepo)

    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesLogsAWSAccountDetailsSelector(): LogsConfigSelector =
        LogsConfigSelector()

    /**
     * Provides an instance of crash detection utility.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun crashDetection(
        userDataRepo: UserDataRepo,
        @Named("core.applicationContext") context: Context,
        appDetails: AppDetails
    ): CrashDetection = CrashDetection(userDataRepo, context, appDetails)

    /**
     * Hands back the process-wide log manager rather than a new object; the scope caches the
     * returned reference.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesVikretaAndroidLogManager(
        @Named("core.applicationContext") context: Context,
        logsConfigSelector: LogsConfigSelector,
        appDetails: AppDetails,
        @Named("deviceDataProvider") deviceDataProvider: DeviceDataProvider
    ): VikretaAndroidLogManager {
        // A BETA or DEBUG build gets the BETA config and syncs with an interval of 1; a PROD or
        // RELEASE build gets the PROD config and an interval of 5.
        val logsUploadConfig = logsConfigSelector.getUploadConfig(appDetails.appBuildType)

        // If the singleton is already initialized, the config chosen above is ignored and the
        // existing setup stays, so this provider initializes it at most once.
        if (!VikretaAndroidLogManager.instance.isInitialized()) {
            // VLogProps takes the device serial number first, then the upload config fields in
            // their declared order; the header puts versionName in the build-number slot.
            VikretaAndroidLogManager.instance.initialize(
                context,
                VLogProps(
                    deviceDataProvider.getDeviceSerialNumber(),
                    logsUploadConfig.accountId,
                    logsUploadConfig.identityPoolId,
                    logsUploadConfig.awsUnAuthIamRole,
                    logsUploadConfig.syncIntervalInMin
                ),
                VLogHeaderImpl(
                    appDetails.versionName,
                    appDetails.platform,
                    appDetails.appName
                )
            )
        }

        // Returned even when initialization was skipped, so every injector gets the same
        // singleton.
        return VikretaAndroidLogManager.instance
    }

    /**
     * Unscoped: each injection gets a fresh MetricsOAuth, which holds no token of its own and
     * fetches one on every call.
     */
    @Provides
    fun providesVikretaMetricsOAuthHelper(
        authRepository: AuthRepository,
        @Named("core.applicationContext") applicationContext: Context,
        tokenManagement: TokenManagement
    ): OAuthHelper = MetricsOAuth(
        authRepository,
        applicationContext,
        tokenManagement
    )

    /**
     * Like the log manager provider, it returns the process-wide MetricsInitialiser and
     * initializes it only if that has not yet happened.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesVikretaMetricsInitialiser(
        @Named("core.applicationContext") context: Context,
        oAuthHelper: OAuthHelper,
        @Named("deviceDataProvider") deviceDataProvider: DeviceDataProvider,
        appDetails: AppDetails
    ): MetricsInitialiser {
        if (!MetricsInitialiser.instance.isInitialized()) {
            // getValue throws NoSuchElementException when the key is absent. Country.IN.name is
            // "IN", which both build-type maps contain, so a BETA build gets the beta IN id and a
            // PROD build gets the prod one.
            MetricsInitialiser.instance.initialiseMetrics(
                context,
                MetricsProperties(
                    appDetails.dmsDeviceType,
                    // defaulting to the IN marketplace id of this build type
                    MarketplaceLocalDataSource(appDetails.appBuildType).getCountryToObfuscatedMarketplaceIdMap().getValue(Country.IN.name),
                    oAuthHelper,
                    deviceDataProvider
                ),
                MetricsMetadataImpl(
                    appDetails.versionName,
                    appDetails.platform,
                    appDetails.appName,
                    appDetails.internalAppName
                )
            )
        }

        return MetricsInitialiser.instance
    }

    /**
     * A null from getSystemService would make this cast throw while the graph resolves the
     * binding.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesConnectivityManager(
        @Named("core.applicationContext") context: Context
    ): ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Both the log manager and the metrics providers request this binding by the name
     * deviceDataProvider; it is built from the scoped ConnectivityManager.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("deviceDataProvider")
    fun providesDeviceDataProvider(connectivityManager: ConnectivityManager): DeviceDataProvider =
        DeviceDataProviderImpl(connectivityManager)

    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("playStoreAppUpdateManager")
    fun providesAppUpdateManager(): AppUpdateManager {
        // Uses the module's own context field, which is the same object bound as
        // core.applicationContext. Off a device the Play Store can't be reached: the setting
        // vikreta.appupdate.available=<version code> selects Play's own fake, offering that version.
        System.getProperty("vikreta.appupdate.available")?.let {
            // toInt throws NumberFormatException on a non-numeric value, so a bad setting fails
            // injection instead of falling back to the real manager.
            return FakeAppUpdateManager(applicationContext).apply { setUpdateAvailable(it.toInt()) }
        }
        // Without the property, the real Play Core manager is created from the same context.
        return  AppUpdateManagerFactory.create(applicationContext)
    }

    /**
     * This single scoped factory is shared by all three handlers and by InAppUpdate.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesInAppUpdateHandlerFactory(): InAppUpdateHandlerFactory {
        return InAppUpdateHandlerFactory()
    }

    /**
     * Needs only the update manager and the factory; unlike the flexible handler, it takes no
     * schedulers.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("immediateUpdateHandler")
    fun providesImmediateUpdateHandler(
        @Named("playStoreAppUpdateManager") appUpdateManager: AppUpdateManager,
        inAppUpdateHandlerFactory: InAppUpdateHandlerFactory
    ): UpdateHandler {
        return ImmediateUpdateHandler(
            appUpdateManager,
            inAppUpdateHandlerFactory
        )
    }

    /**
     * Takes the schedulers bound under the name schedulers in addition to the shared manager and
     * factory.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("flexibleUpdateHandler")
    fun providesFlexibleUpdateHandler(
        @Named("playStoreAppUpdateManager") appUpdateManager: AppUpdateManager,
        @Named("schedulers") baseSchedulerProvider: BaseSchedulerProvider,
        inAppUpdateHandlerFactory: InAppUpdateHandlerFactory
    ): UpdateHandler {
        return FlexibleUpdateHandler(
            appUpdateManager,
            baseSchedulerProvider, inAppUpdateHandlerFactory
        )
    }

    /**
     * Takes no AppUpdateManager, only the shared factory.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("lowPriorityUpdateHandler")
    fun providesLowPriorityUpdateHandler(
        inAppUpdateHandlerFactory: InAppUpdateHandlerFactory
    ): UpdateHandler {
        return LowPriorityUpdateHandler(inAppUpdateHandlerFactory)
    }

    /**
     * Gets the same scoped manager as the handlers, so when the system property is set it also
     * talks to the fake.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesInAppUpdate(
        @Named("playStoreAppUpdateManager") appUpdateManager: AppUpdateManager,
        inAppUpdateHandlerFactory: InAppUpdateHandlerFactory
    ): InAppUpdate {
        return InAppUpdate(
            appUpdateManager,
            inAppUpdateHandlerFactory
        )
    }


}
