/*
 * Dagger module that supplies the host's device info, callbacks and context, plus AWS clients
 * built from them. The credentials provider and the analytics manager are built once per
 * component, using ids from the device info or from string resources. The service controller
 * binding is unscoped and resolves to the LogManager instance each time it is requested.
 */
package com.amazon.switchyard.logging;

import android.content.Context;

import dagger.Provides;
import javax.inject.Singleton;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.amazonaws.regions.Regions;

import java.util.concurrent.TimeUnit;

@dagger.Module
class SdkHostModule {

    private final LogDeviceInfo logDeviceInfo;
    private final LogCallbacks logCallbacks;
    private final Context context;
    public SdkHostModule(LogDeviceInfo logDeviceInfo, LogCallbacks logCallbacks, Context context) {
        this.logDeviceInfo = logDeviceInfo;
        this.logCallbacks = logCallbacks;
        this.context = context;
    }

    @Provides @Singleton LogDeviceInfo provideLogDeviceInfo() {
        return this.logDeviceInfo;
    }

    @Provides @Singleton LogCallbacks provideLogCallbacks() {
        return this.logCallbacks;
    }

    @Provides @Singleton Context provideContext() {
        return this.context;
    }



    /**
     * Cognito credentials come from the account, identity pool and unauthenticated role in the
     * device info, with no authenticated role and a fixed US_WEST_2 region. The session lasts 3600
     * seconds and is refreshed once 60 seconds or fewer remain.
     */
    @Provides @Singleton
    CognitoCachingCredentialsProvider provideCredentialsProvider() {
        CognitoCachingCredentialsProvider provider = new CognitoCachingCredentialsProvider(
                context, logDeviceInfo.getAwsAccountId(), logDeviceInfo.getIdentityPool(), logDeviceInfo.getUnauthenticatedIAMRole(), null, Regions.US_WEST_2);

        //Set session duration to 1 hour
        provider.setSessionDuration((int) TimeUnit.MINUTES.toSeconds(60));

        //Set refresh threshold to 1 minute
        provider.setRefreshThreshold((int) TimeUnit.MINUTES.toSeconds(1));
        return provider;

    }

    @Provides @Singleton
    MobileAnalyticsManager provideMobileAnalyticsManager() {
        // Both ids are read from the app's string resources, so a build that lacks those resources
        // fails here.
        String appId = this.context.getString(R.string.mobile_analytics_id);
        String identityPoolId = this.context.getString(R.string.mobile_analytics_identity_pool);
        MobileAnalyticsManager analyticsManager = MobileAnalyticsManager.getOrCreateInstance(
                context,
                appId, //Amazon Mobile Analytics App ID
                identityPoolId //Amazon Cognito Identity Pool ID
        );
        return analyticsManager;
    }

    /**
     * Not scoped as a singleton, so each injection calls LogManager.getInstance() again.
     */
    @Provides LogServiceController provideLogServiceController(){
        return LogManager.getInstance();
    }
}
