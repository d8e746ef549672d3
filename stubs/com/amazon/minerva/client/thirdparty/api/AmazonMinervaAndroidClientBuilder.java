// Stand-in for the builder of the internal Minerva metrics client (not served).
package com.amazon.minerva.client.thirdparty.api;

import android.content.Context;

import com.amazon.minerva.client.thirdparty.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.thirdparty.compliance.UserControlVerifier;
import com.amazon.minerva.client.thirdparty.transport.OAuthProvider;

public class AmazonMinervaAndroidClientBuilder {
    private String region;
    private String deviceType;
    private OAuthProvider oAuthProvider;
    private ChildProfileVerifier childProfileVerifier;
    private UserControlVerifier userControlVerifier;

    private AmazonMinervaAndroidClientBuilder() {
    }

    public static AmazonMinervaAndroidClientBuilder standard(Context context) {
        return new AmazonMinervaAndroidClientBuilder();
    }

    public AmazonMinervaAndroidClientBuilder withRegion(String region) {
        this.region = region;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withOAuthProvider(OAuthProvider oAuthProvider) {
        this.oAuthProvider = oAuthProvider;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withChildProfileVerifier(ChildProfileVerifier verifier) {
        this.childProfileVerifier = verifier;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withUserControlVerifier(UserControlVerifier verifier) {
        this.userControlVerifier = verifier;
        return this;
    }

    public AmazonMinerva build() {
        if (region == null || deviceType == null) {
            throw new IllegalStateException("A region and a device type are required");
        }
        return new AmazonMinerva(region, deviceType, oAuthProvider, childProfileVerifier, userControlVerifier);
    }
}
