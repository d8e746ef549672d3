package com.amazon.identity.platform.metric.minerva.client;

import android.content.Context;

import com.amazon.identity.auth.device.DeviceTypeResolver;
import com.amazon.identity.auth.device.MetricsRecorder;
import com.amazon.minerva.client.thirdparty.api.AmazonMinerva;
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClientBuilder;

/**
 * A basic singleton class that holds the Minerva client for the process.
 */
public final class MinervaClientHolder {

    //  Cache AmazonMinerva instance so calls do not have to go through the builder
    //  to resolve metrics clients.
    private static volatile AmazonMinerva client = null;

    /**
     * This method is idempotent, and can be called many times without issue.
     * The client will only be created the very first time this is called.
     *
     * @param appContext context used to build the client
     */
    public static synchronized void initialize(final Context appContext) {
        // If the client has not been created yet, create it; otherwise reuse the existing instance.
        if (client == null) {
            // The first appContext decides the device type, and the region is fixed. Later calls
            // with another context keep this first client.
            client = AmazonMinervaAndroidClientBuilder.standard(appContext)
                    .withRegion("us-east-1")
                    .withDeviceType(DeviceTypeResolver.getDeviceType(appContext))
                    .withOAuthProvider(new MinervaOAuthProvider())
                    .withChildProfileVerifier(new DefaultChildProfileVerifier())
                    .withUserControlVerifier(new DefaultUserControlVerifier())
                    .build();
        }
    }

    /**
     * Fetches the initialized Minerva client.
     *
     * In case the client has not been initialized before, this is reported and null is returned.
     */
    public static AmazonMinerva getClient() {
        // getClient never creates the client. Callers must call initialize first and must handle a
        // null result.
        if (client == null) {
            MetricsRecorder.reportClientNotInitialized();
        }

        return client;
    }
}
