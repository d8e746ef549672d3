// Stand-in for the internal metrics client builder (plain local stand-in, see README): it builds a
// client that keeps its settings and sends nothing.
package com.amazon.minerva.client.thirdparty.api;

import android.content.Context;

import com.amazon.minerva.client.thirdparty.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.thirdparty.compliance.UserControlVerifier;
import com.amazon.minerva.client.thirdparty.transport.OAuthProvider;

/** Builds a metrics client for one app. */
public final class AmazonMinervaAndroidClientBuilder {
    private final Context mContext;
    private String mRegion;
    private String mDeviceType;
    private OAuthProvider mOAuthProvider;
    private ChildProfileVerifier mChildProfileVerifier;
    private UserControlVerifier mUserControlVerifier;

    private AmazonMinervaAndroidClientBuilder(final Context context) {
        mContext = context;
    }

    public static AmazonMinervaAndroidClientBuilder standard(final Context context) {
        return new AmazonMinervaAndroidClientBuilder(context);
    }

    public AmazonMinervaAndroidClientBuilder withRegion(final String region) {
        mRegion = region;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withDeviceType(final String deviceType) {
        mDeviceType = deviceType;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withOAuthProvider(final OAuthProvider provider) {
        mOAuthProvider = provider;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withChildProfileVerifier(final ChildProfileVerifier verifier) {
        mChildProfileVerifier = verifier;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder withUserControlVerifier(final UserControlVerifier verifier) {
        mUserControlVerifier = verifier;
        return this;
    }

    public AmazonMinerva build() {
        if (mContext == null || mRegion == null || mDeviceType == null) {
            throw new IllegalStateException("A metrics client needs a context, a region and a device type");
        }
        return new AmazonMinerva() {
        };
    }
}
